/*
 * Starts the player for the stored media item when ironSource LevelPlay grants the reward. The
 * availability, open, show-failure, click and close callbacks all do nothing.
 */
package rewards;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem;

/**
 * ironSource (LevelPlay) rewarded video shown before a channel plays: once the user is rewarded
 * the channel plays.
 */
public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final MediaItem mediaItem;

    public IronSourceRewardListener(StreamingetailsActivity activity, MediaItem mediaItem) {
        this.activity = activity;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // Playback depends on this callback alone, so it works whether the reward arrives before
        // or after onAdClosed.
        activity.startPlayer(mediaItem);
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    /**
     * A show failure starts no playback, so nothing plays for that attempt.
     */
    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
