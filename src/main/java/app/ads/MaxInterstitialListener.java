/*
 * AppLovin MAX listener that reacts only to the ad being hidden. It then passes the stored item to
 * handler.onAdFinished and afterwards asks handler.outer.loader to load another ad.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.media.MediaItem;

public final class MaxInterstitialListener implements MaxAdListener {

    public final AdCounter.ShowAdCounter handler;

    public final MediaItem state;

    public MaxInterstitialListener(AdCounter.ShowAdCounter handler, MediaItem state) {
        this.handler = handler;
        this.state = state;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    /**
     * Failed loads and failed displays are ignored: they neither pass the item on nor start a
     * reload.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        handler.onAdFinished(state);
        // The reload runs after onAdFinished and only on hide.
        handler.outer.loader.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
