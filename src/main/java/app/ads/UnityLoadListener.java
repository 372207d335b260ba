/*
 * Chains loading and showing: the loaded callback calls UnityAds.show on the controller's activity
 * with settings.rewardedId(). It passes an anonymous show listener that captures owner and state.
 */
package app.ads;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;

/**
 * Shows a Unity ad once a placement loads, and plays state when the ad was watched to the end. A
 * failed load leaves the item unplayed.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final PlayerAdController owner;

    public final MediaItem state;

    public UnityLoadListener(PlayerAdController owner, MediaItem item) {
        this.owner = owner;
        this.state = item;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The loaded placementId is not used; the placement to show is read from settings, and the
        // activity must be an EasyPlexMainPlayer or the cast throws.
        UnityAds.show((EasyPlexMainPlayer) owner.activity, owner.settings.get().rewardedId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String missingPlacement, UnityAds.UnityAdsShowCompletionState completionState) {
                // A skipped or otherwise incomplete show, like a show failure, leaves the item
                // unplayed.
                if (completionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    owner.playItem(state);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
