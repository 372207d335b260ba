/*
 * Appnext ad-loaded callback whose handler is empty, so a loaded ad of any placement or creative
 * type triggers nothing.
 */
package app.player.ui;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextAdLoadedListener implements OnAdLoaded {

    public AppnextAdLoadedListener() {
    }

    @Override
    public final void adLoaded(String placement, AppnextAdCreativeType appnextAdCreativeType) {

    }
}
