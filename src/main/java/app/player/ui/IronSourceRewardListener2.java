/*
 * ironSource rewarded-video listener that acts only on the reward event. When the reward callback
 * fires, it plays the stored MovieItem through the stored EpisodeItemHandler. Every other callback
 * is empty, including show failure, close and availability changes. So an ad that fails to show or
 * is closed without a reward plays nothing.
 */
package app.player.ui;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import series.MovieItem;

public final class IronSourceRewardListener2 implements RewardedVideoListener {

    public final MovieDetailsFragment.EpisodeItemHandler holder;
    public final MovieItem item;


    public IronSourceRewardListener2(MovieDetailsFragment.EpisodeItemHandler holder, MovieItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(final boolean b) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdStarted() {

    }

    @Override
    public final void onRewardedVideoAdEnded() {

    }


    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }


    /**
     * Playback is tied to the reward event alone, so a reward granted after the ad ends still
     * starts the episode.
     */
    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {

        holder.playEpisode(item);
    }
}
