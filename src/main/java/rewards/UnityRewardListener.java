package rewards;

import com.sylario.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;

/**
 * Unity rewarded ad shown before a channel plays: once the ad is watched to the end the channel
 * plays; a skipped ad plays nothing.
 */
public final class UnityRewardListener implements IUnityAdsShowListener {
    public final StreamingetailsActivity activity;
    public final MediaItem mediaItem;

    public UnityRewardListener(StreamingetailsActivity activity, MediaItem mediaItem) {
        this.activity = activity;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            activity.startPlayer(mediaItem);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
