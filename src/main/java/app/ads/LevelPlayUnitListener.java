/*
 * LevelPlay interstitial listener for the ad-counter path. Readiness shows the interstitial named
 * by the settings in handler.outer, and closing it passes the stored item to handler.onAdFinished.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.media.MediaItem;

public final class LevelPlayUnitListener implements LevelPlayInterstitialListener {

    public final AdCounter.ShowAdCounter handler;

    public final MediaItem state;

    public LevelPlayUnitListener(AdCounter.ShowAdCounter handler, MediaItem state) {
        this.handler = handler;
        this.state = state;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The interstitialId is read from settings each time an ad becomes ready, not captured
        // when the listener is built.
        IronSource.showInterstitial(handler.outer.settings.get().interstitialId());
    }

    /**
     * Load and show failures are ignored, so the item goes on only after a close.
     */
    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        handler.onAdFinished(state);
    }
}
