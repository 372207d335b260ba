/*
 * Listens to one AppLovin MAX rewarded ad tied to the media item it was built with. The reward
 * callback starts that item's player, and hiding the ad asks the activity's rewarded ad to load
 * again, so a fresh one is ready for the next play.
 */
package rewards;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem;

/**
 * AppLovin rewarded ad shown before a channel plays: once the user is rewarded the channel
 * plays; when the ad closes the next one is loaded.
 */
public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final MediaItem mediaItem;

    public AppLovinRewardListener(StreamingetailsActivity activity, MediaItem mediaItem) {
        this.activity = activity;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Playback starts on the reward, not on close, so an ad closed before the reward plays
        // nothing.
        activity.startPlayer(mediaItem);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloading on hide, not on reward, also refills the ad after a close without reward.
        activity.appLovinRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
