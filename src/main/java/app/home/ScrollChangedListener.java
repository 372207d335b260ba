package app.home;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * Type 0 fades the CommentsFragment toolbar background as the page scrolls. Any other type passes
 * the target to BaseSheetActivity.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    public ScrollChangedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CommentsFragment commentsFragment = (CommentsFragment) obj;
                int scrollY = commentsFragment.binding.nestedScrollView.getScrollY();
                int parseColor = Color.parseColor("#E6070707");
                // Within the first 256 pixels the scroll offset sets the toolbar background's alpha
                if (scrollY < 256) {
                    // The alpha follows scrollY up to 0xE6 (230). For example, 100 gives alpha
                    // 100, and from 256 on the full 230 stays.
                    parseColor = (Math.min(scrollY, Color.alpha(parseColor)) << 24) | (parseColor & 16777215);
                }
                commentsFragment.binding.toolbar.toolbarRoot.setBackgroundColor(parseColor);
                return;
            default:
                BaseSheetActivity.t((BaseSheetActivity) obj);
                return;
        }
    }
}
