package app.player.ui;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext ad-click callback; a click changes no state in this class.
 */
public final class AdClickListener implements OnAdClicked {
    @Override
    public final void adClicked() {
        // Only reads the static field; the click itself needs no handling.
        int count = ReportSubmitListener.DetailOwner.count;
    }
}
