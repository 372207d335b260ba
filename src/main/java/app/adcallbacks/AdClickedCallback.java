package app.adcallbacks;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click event. A click on the ad is the network's business; the kind names the caller.
 */
public final class AdClickedCallback implements OnAdClicked {

    public final int kind;

    public AdClickedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
        // The ad network opens its own target; the app keeps waiting for the close event.
    }
}
