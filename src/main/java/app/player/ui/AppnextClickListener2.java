/*
 * Receives ad click notifications from the Appnext SDK and reads the static click counter kept by
 * the ads holder.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickListener2 implements OnAdClicked {
    @Override
    public final void adClicked() {
        int clickCount = AppnextHolder.AppnextAds.clickCount;
    }
}
