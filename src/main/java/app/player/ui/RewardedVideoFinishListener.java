/*
 * Appodeal rewarded video callbacks for an episode handler. When a rewarded video finishes, the
 * stored movie item is passed to handleMovie. Every other event, including load or show failures
 * and closing, does nothing, so this listener continues to the movie only after a finished video.
 */
package app.player.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

import series.MovieItem;

public final class RewardedVideoFinishListener implements RewardedVideoCallbacks {
    public final EpisodeItemHandler parent;
    public final MovieItem movie;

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
        parent.handleMovie(movie);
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

    public RewardedVideoFinishListener(final EpisodeItemHandler parent, final MovieItem movie) {
        this.parent = parent;
        this.movie = movie;
    }
}
