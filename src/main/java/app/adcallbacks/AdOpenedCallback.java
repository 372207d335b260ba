package app.adcallbacks;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open event. The player is already paused before the ad is requested, so the kind that
 * names the caller needs nothing more here.
 */
public final class AdOpenedCallback implements OnAdOpened {

    public final int kind;

    public AdOpenedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {
        // Nothing to do: the caller paused playback before showing the ad.
    }
}
