/*
 * AppLovin interstitial listener that, once the ad is hidden, plays the held episode through the
 * host with the stored request id and context, then starts loading the owner's next interstitial.
 * Every other ad event is left empty.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.episodes.Episode;

/**
 * Helper class. Plays the episode once the AppLovin interstitial is hidden and loads the next one.
 */
public final class AdHiddenListener implements MaxAdListener {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 host;
    public final Episode adUnit;
    /**
     * Passed back unchanged to playEpisode, together with the context and episode.
     */
    public final int requestId;
    public final Context context;

    public AdHiddenListener(int requestId,
                            Context context,
                            Episode adUnit,
                            InterstitialAdManager2.InterstitialAdCallbacks2 host) {
        this.host = host;
        this.adUnit = adUnit;
        this.requestId = requestId;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Playback is requested before the reload, and the reload goes through
        // host.owner.maxInterstitial, which must be non-null by the time the ad is hidden.
        host.playEpisode(adUnit, requestId, context);
        host.owner.maxInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

}
