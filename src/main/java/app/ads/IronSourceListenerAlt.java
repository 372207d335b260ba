/*
 * Movie version of the ironSource interstitial listener. When the ad is ready, it shows the
 * placement taken from the adapter's settings. When the ad closes, it plays the stored item
 * through MovieListAdapter.play. Load, open, show, failure and click callbacks are left empty.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.media.MediaItem;

public final class IronSourceListenerAlt implements LevelPlayInterstitialListener {
    public final MovieListAdapter host;
    public final MediaItem request;


    @Override
    public void onAdReady(AdInfo adInfo) {
        final MovieListAdapter host_ = host;
        // The placement name is looked up when the ad becomes ready, not when the listener is
        // built.
        IronSource.showInterstitial(host_.settingsProvider.getSettings().getIronSourcePlacement());
    }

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
        // Uses the adapter and item stored at construction, so the item that was tapped is the one
        // played after the ad.
        MovieListAdapter.play(host, request);
    }

    public IronSourceListenerAlt(MovieListAdapter host, MediaItem request) {
        this.host = host;
        this.request = request;
    }
}
