/*
 * Reacts to a full-screen interstitial closing for an ad controller by clearing the controller's
 * stored interstitial.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final AdController.AdControllerAction owner;

    public AdDismissCallback(AdController.AdControllerAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The field is cleared before onInterstitialClosed runs, so that callback sees no stored
        // ad.
        owner.controller.interstitialAd = null;

        owner.controller.onInterstitialClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // On a show failure the ad is cleared but onInterstitialClosed is not called.
        owner.controller.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
