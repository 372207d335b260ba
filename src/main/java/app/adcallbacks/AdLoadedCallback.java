package app.adcallbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load event of an interstitial that is shown as soon as it is asked for. The kind names
 * the caller; no kind acts on the load, the show already follows the request.
 */
public final class AdLoadedCallback implements OnAdLoaded {

    public final int kind;

    public AdLoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        // Playback goes on when the ad closes (AdClosedCallback), not when it loads.
    }
}
