/*
 * Starts the player for the stored media item when Appodeal reports the rewarded video finished.
 * Every other callback does nothing.
 */
package rewards;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem;

/**
 * Appodeal rewarded video shown before a channel plays: once the video is watched to the end the
 * channel plays.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final MediaItem mediaItem;

    public AppodealRewardListener(StreamingetailsActivity activity, MediaItem mediaItem) {
        this.activity = activity;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Only this callback starts playback. A video that fails to load or show, or is closed
        // early, leaves the channel unplayed, and nothing here loads the next video.
        activity.startPlayer(mediaItem);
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

    /**
     * The finished flag is not read here; playback relies on onRewardedVideoFinished alone.
     */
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
