package app.adcallbacks;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error event. Like the other Appnext error listeners of the app, errors are ignored for
 * every kind: the item is not played without the ad.
 */
public final class AdErrorCallback implements OnAdError {

    public final int kind;

    public AdErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adError(String error) {
        // Ignored: a failed ad leaves the item unplayed.
    }
}
