package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.media.MediaItem;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AnimeDetailsActivity activity;
    public final MediaItem item;

    public ScrollColorListener(AnimeDetailsActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = this.activity.binding.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");
        // Alpha follows scrollY up to 0xE6. For example, scrollY 100 (0x64) gives alpha 100. From
        // 256 on, the full 0xE6 alpha stays and the title is shown.
        if (scrollY < 256) {
            // Toolbar alpha follows the scroll offset until the title is shown.
            color = (Math.min(scrollY, Color.alpha(color)) << 24) | (color & 16777215);
            this.activity.binding.toolbarTitle.setText("");
            this.activity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            this.activity.binding.toolbarTitle.setText(this.item.getTitle());
            this.activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        this.activity.binding.toolbar.setBackgroundColor(color);
    }
}
