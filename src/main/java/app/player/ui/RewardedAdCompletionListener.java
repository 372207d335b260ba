/*
 * AppLovin MAX rewarded-ad listener that starts the stored episode only when the rewarded video
 * completes. It calls playEpisode on the stored EpisodeItemHandler with the MovieItem given at
 * construction. Every other callback is empty, including load failure, display failure, hiding and
 * the reward itself. So an ad that fails or is dismissed before completion plays nothing.
 */
package app.player.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import series.MovieItem;

public final class RewardedAdCompletionListener implements MaxRewardedAdListener {
    public final MovieDetailsFragment.EpisodeItemHandler holder;
    public final MovieItem item;

    public RewardedAdCompletionListener(MovieDetailsFragment.EpisodeItemHandler holder, MovieItem item) {
        this.holder = holder;
        this.item = item;
    }


    @Override
    public void onAdLoaded(final MaxAd maxRewardedAd) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxRewardedAd, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd maxRewardedAd) {
    }

    @Override
    public void onAdHidden(final MaxAd maxRewardedAd) {

    }

    @Override
    public void onAdClicked(final MaxAd maxRewardedAd) {
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {

    }

    /**
     * Playback depends on the video-completed event rather than onUserRewarded, which is left
     * empty.
     */
    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {

        holder.playEpisode(item);

    }
}
