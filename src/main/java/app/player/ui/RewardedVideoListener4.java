/*
 * Listens for a LevelPlay rewarded video shown for an episode row. When the reward is granted, it
 * hands the episode back to the row. The "serie" type goes to the series handler together with the
 * position. Any other type goes to the general handler. All other ad events are ignored.
 */
package app.player.ui;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import episodes.Episode2;

public final class RewardedVideoListener4 implements LevelPlayRewardedVideoListener {
    public final EpisodesAdapter.EpisodeViewHolder callbacks;
    public final String type;
    public final Episode2 item;

    /**
     * Read only on the "serie" path, where it is passed along with the episode.
     */
    public final int position;

    public RewardedVideoListener4(int position, Episode2 item, EpisodesAdapter.EpisodeViewHolder callbacks, String type) {
        this.callbacks = callbacks;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    public final void onAdAvailable(AdInfo adInfo) {

    }

    public final void onAdClicked(Placement placement, AdInfo adInfo) {

    }

    /**
     * Closing the ad does nothing, so the episode is handed on only from onAdRewarded.
     */
    public final void onAdClosed(AdInfo adInfo) {

    }

    public final void onAdOpened(AdInfo adInfo) {

    }

    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // equals throws NullPointerException if type is null. The comparison is case-sensitive, so
        // "Serie" takes the other branch.
        if (this.type.equals("serie")) {
            this.callbacks.handleSerieReward(this.item, this.position);
        } else {
            this.callbacks.handleReward(this.item);
        }
    }

    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    public final void onAdUnavailable() {

    }
}
