/*
 * Hands an ironSource rewarded-video reward on to a serie's details screen. The listener keeps the
 * placement and media item it was built with and, on the reward callback, asks that activity to
 * start playback of them. The other rewarded-video callbacks are accepted and ignored, so opening,
 * closing, a failed show or a click never starts playback.
 */
package app.listeners2;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * ironSource rewarded video shown before an episode of a serie plays: once the user is rewarded
 * the episode plays.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {
    /**
     * Passed back unchanged to startPlayback together with item; this class never reads it.
     */
    public final AdPlacement placement;
    public final MediaItem item;
    public final SerieDetailsActivity activity;

    public IronSourceRewardListener(AdPlacement placement, MediaItem item, SerieDetailsActivity activity) {
        this.placement = placement;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement rewardPlacement) {
        // Uses the constructor's placement, not rewardPlacement, the placement the SDK reports for
        // the reward.
        activity.startPlayback(placement, item);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement rewardPlacement) {
    }
}
