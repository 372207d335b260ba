package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;

/**
 * Appodeal rewarded video of the episode screen: once the video is finished, the episode's streams
 * load. A video that fails or is closed early plays nothing.
 */
public final class AppodealRewardedCallbacks implements RewardedVideoCallbacks {

    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public AppodealRewardedCallbacks(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        activity.loadStreams(episode);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
