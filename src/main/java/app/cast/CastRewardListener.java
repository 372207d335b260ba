/*
 * Opens the gated cast-list item when ironSource grants the reward, handing the stored listener,
 * type and media to CastRewards.open; an unknown type throws there. The other callbacks are empty,
 * so closing, ending or failing to show the video opens nothing.
 */
package app.cast;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.media.MediaItem;
import cast.CastManager;

/**
 * ironSource rewarded video that gates a title of the cast list: the reward opens the item by its
 * type. A failed show opens nothing.
 */
public final class CastRewardListener implements RewardedVideoListener {

    public final MediaItem media;
    public final CastManager.CastSessionListener listener;
    public final String type;

    public CastRewardListener(MediaItem media, CastManager.CastSessionListener listener, String type) {
        this.media = media;
        this.listener = listener;
        this.type = type;
    }

    /**
     * The placement is ignored: any reward opens the item, whatever placement it came from.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        CastRewards.open(listener, type, media);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    /**
     * Availability changes are not tracked here, so this listener does not start or retry a show.
     */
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
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
