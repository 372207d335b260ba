package scroll;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.media.MediaItem;

/**
 * Scroll of the movie details page: the toolbar darkens as the page scrolls, and past 256 pixels
 * it is fully dark and shows the movie's title.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MovieDetailsActivity activity;
    public final MediaItem item;

    public ScrollListener(MovieDetailsActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = activity.binding.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            color = (Math.min(scrollY, Color.alpha(color)) << 24) | (color & 0xFFFFFF);
            activity.binding.toolbar.setTitle("");
        } else {
            activity.binding.toolbar.setTitle(item.getTitle());
        }
        activity.binding.toolbar.setBackgroundColor(color);
    }
}
