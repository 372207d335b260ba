/*
 * Waits for an Appodeal rewarded video to finish and then continues what the user asked for. When
 * an anime screen was given, the finished video starts playback of the stored placement and item.
 * Otherwise showAds chooses between granting the reward through the controller action and opening
 * the episode directly. The other callbacks are empty, so load failures, early closes and clicks
 * do nothing.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.episodes.Episode;
import app.media.MediaItem;
import com.sylario.ui.animes.AnimeDetailsActivity;
import media.AdPlacement;

public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final Episode episode;
    public final AdController.AdControllerAction adControllerAction;
    public final int position;
    public final boolean showAds;
    /** Set by the anime screen's constructor: the finished video plays this placement of the anime. */
    public AnimeDetailsActivity activity;
    public AdPlacement placement;
    public MediaItem item;

    /**
     * Used for episode rows; option is kept as the row index that grantReward later receives.
     */
    public AppodealRewardListener(AdController.AdControllerAction adControllerAction, boolean showAds, Episode episode, int option) {
        this.adControllerAction = adControllerAction;
        this.showAds = showAds;
        this.episode = episode;
        position = option;
    }

    /** For the anime details screen (DialogActionListener action 0): the reward plays the placement. */
    public AppodealRewardListener(AdPlacement placement, MediaItem item, AnimeDetailsActivity activity) {
        // The controller fields stay null here; the activity branch in onRewardedVideoFinished
        // returns before they are read.
        this(null, false, null, 0);
        this.activity = activity;
        this.placement = placement;
        this.item = item;
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {

    }

    @Override
    public final void onRewardedVideoShowFailed() {

    }

    @Override
    public final void onRewardedVideoShown() {

    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        if (activity != null) {
            activity.startPlayback(placement, item);
            return;
        }
        // Example: with showAds true and position 3, grantReward(episode, 3) runs; with showAds
        // false, the episode opens through the controller with no reward.
        if (showAds) adControllerAction.grantReward(episode, position);
        else AdController.openEpisode(adControllerAction.controller, episode);
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public final void onRewardedVideoExpired() {

    }

    @Override
    public final void onRewardedVideoClicked() {

    }

}
