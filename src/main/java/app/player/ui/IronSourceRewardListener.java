/*
 * ironSource rewarded-video listener that plays one episode once the user has earned the reward,
 * then asks the SDK to load the next rewarded video. The episode and grid position are captured at
 * construction and handed to the grid adapter's playEpisode. Closing, failing or skipping without
 * the reward callback plays nothing.
 */
package app.player.ui;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import episodes.Episode2;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final Episode2 item;
    public final int position;
    public final EpisodeGridAdapter.AppnextAds host;

    public IronSourceRewardListener(final EpisodeGridAdapter.AppnextAds host, final Episode2 item, final int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    public final void onRewardedVideoAdClicked(final Placement placement) {
    }

    public final void onRewardedVideoAdClosed() {
    }

    public final void onRewardedVideoAdEnded() {
    }

    public final void onRewardedVideoAdOpened() {
    }

    public final void onRewardedVideoAdRewarded(final Placement placement) {
        this.host.playEpisode(this.item, this.position);
        // The reload happens only on this reward path, so a show failure starts no new load from
        // this listener.
        IronSource.loadRewardedVideo();
    }

    public final void onRewardedVideoAdShowFailed(final IronSourceError ironSourceError) {
    }

    public final void onRewardedVideoAdStarted() {
    }

    public final void onRewardedVideoAvailabilityChanged(final boolean b) {
    }
}
