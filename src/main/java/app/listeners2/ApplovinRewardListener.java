/*
 * Holds the placement, item and screen given when the ad was asked for, so the AppLovin callbacks
 * can act on them later; only two of its callbacks do anything.
 */
package app.listeners2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * AppLovin rewarded ad shown before an episode of a serie plays: once the user is rewarded the
 * episode plays; when the ad closes the next one is loaded.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {
    public final AdPlacement placement;
    public final MediaItem item;
    public final SerieDetailsActivity activity;

    public ApplovinRewardListener(AdPlacement placement, MediaItem item, SerieDetailsActivity activity) {
        this.placement = placement;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Playback starts on the reward alone, not on onRewardedVideoCompleted or onAdHidden, so
        // an ad closed before the reward plays nothing.
        activity.startPlayback(placement, item);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs after every close, rewarded or not, so the screen has another ad ready for the next
        // request.
        activity.loadRewardedAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    /**
     * A failed load or display is not retried from here.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
