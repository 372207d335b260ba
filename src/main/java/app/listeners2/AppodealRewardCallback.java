package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * Appodeal rewarded video of the series screen: once the video is finished, the episode of the
 * placement plays. A video that fails or is closed early plays nothing.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {

    public final AdPlacement placement;
    public final MediaItem item;
    public final SerieDetailsActivity activity;

    public AppodealRewardCallback(AdPlacement placement, MediaItem item, SerieDetailsActivity activity) {
        this.placement = placement;
        this.item = item;
        this.activity = activity;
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
        activity.playEpisode(placement, item);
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
