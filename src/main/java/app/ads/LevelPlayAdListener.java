/*
 * LevelPlay interstitial listener for the player controller. When an ad is ready, it shows the
 * interstitial named by the settings' interstitialId. When that ad closes, it plays the stored
 * item through owner.playItem.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.media.MediaItem;

public final class LevelPlayAdListener implements LevelPlayInterstitialListener {

    public final PlayerAdController owner;

    public final MediaItem state;

    public LevelPlayAdListener(PlayerAdController owner, MediaItem state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement name is read fresh from settings on each ready event.
        IronSource.showInterstitial(owner.settings.get().interstitialId());
    }

    /**
     * Load failures, like show failures, do nothing and leave the item unplayed.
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
        owner.playItem(state);
    }
}
