/*
 * Connects AppLovin MAX interstitial events to the player's ad controller: when the ad is hidden,
 * the stored movie goes to the controller's onAdDone and the controller's own interstitial is
 * asked to load again.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.media.MediaItem;

/**
 * Continues playback and reloads the interstitial once the ad is hidden.
 * All other callbacks are no-ops.
 */
public final class AppLovinAdListener implements MaxAdListener {
    public final PlayerAdController.AdCallbacks wrapper;
    public final MediaItem movie;

    public AppLovinAdListener(PlayerAdController.AdCallbacks wrapper, MediaItem movie) {
        this.wrapper = wrapper;
        this.movie = movie;
    }

    /**
     * onAdDone runs before the reload request, and the reload reuses the controller's interstitial
     * field rather than the ad passed in.
     */
    @Override public final void onAdHidden(MaxAd ad) {
        wrapper.controller.onAdDone(movie);
        wrapper.controller.interstitial.loadAd();
    }

    @Override public final void onAdLoaded(MaxAd ad) {}

    /**
     * A failed load or display never reaches onAdDone from this listener, so the controller gets
     * no call in that case.
     */
    @Override public final void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override public final void onAdDisplayed(MaxAd ad) {}

    @Override public final void onAdClicked(MaxAd ad) {}

    @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
