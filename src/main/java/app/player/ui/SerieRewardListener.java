/*
 * Google Mobile Ads reward callback that, once the user earns the reward, resumes the episode
 * action on the episode view holder, picked by the content type given at construction.
 */
package app.player.ui;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import episodes.Episode2;

public final class SerieRewardListener implements OnUserEarnedRewardListener {
    public final Episode2 item;
    public final int position;
    public final EpisodesAdapter.EpisodeViewHolder target;
    public final String type;

    public SerieRewardListener(final int position, final Episode2 item, final EpisodesAdapter.EpisodeViewHolder target, final String type) {
        this.target = target;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    public final void onUserEarnedReward(final RewardItem rewardItem) {
        final EpisodesAdapter.EpisodeViewHolder target = this.target;
        // Only "serie" opens the episode at its position, and every other type loads the episode's
        // details instead. The reward item is not read, so any amount or type counts.
        if (this.type.equals("serie")) {
            target.onEpisodeClicked(this.item, this.position);
        }
        else {
            target.loadEpisodeDetails(this.item);
        }
    }
}
