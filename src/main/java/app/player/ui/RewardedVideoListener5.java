/*
 * Appodeal rewarded video callbacks for an episode view holder that continue to the episode once
 * the video finishes. The type string chooses the path: "serie" opens the episode at the stored
 * index, and any other type loads the episode's details. All other callbacks are empty.
 */
package app.player.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

import series.MovieItem;

public final class RewardedVideoListener5 implements RewardedVideoCallbacks {
    public final EpisodesAdapter.EpisodeViewHolder callback;
    public final String type;
    public final MovieItem movie;
    public final int index;

    @Override
    public final void onRewardedVideoLoaded(final boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoFinished(final double amount, final String name) {
        EpisodesAdapter.EpisodeViewHolder callback = this.callback;
        String type = this.type;
        MovieItem movie = this.movie;
        // The comparison is case-sensitive and calls equals on type, so a null type throws here;
        // on both paths the movie item is cast to Episode2 and must be one.
        if (type.equals("serie")) {
            callback.onEpisodeClicked((episodes.Episode2) movie, this.index);
        } else {
            callback.loadEpisodeDetails((episodes.Episode2) movie);
        }
    }

    @Override
    public final void onRewardedVideoClosed(final boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    public RewardedVideoListener5(final int index, final MovieItem movie, final EpisodesAdapter.EpisodeViewHolder callback, final String type) {
        this.callback = callback;
        this.type = type;
        this.movie = movie;
        this.index = index;
    }
}
