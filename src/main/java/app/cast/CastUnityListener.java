/*
 * Chains a Unity load to a show. When the load finishes, the ad is shown with a show listener that
 * opens the item by its type through CastRewards.open, but only for a COMPLETED show. Load
 * failures and the other show events do nothing.
 */
package app.cast;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Unity rewarded ad that gates a title of the cast list: shown as soon as it loads; a completed
 * show opens the item by its type. A load or show failure opens nothing.
 */
public final class CastUnityListener implements IUnityAdsLoadListener {

    public final MediaItem media;
    public final CastManager.CastSessionListener listener;
    public final String type;

    public CastUnityListener(MediaItem media, CastManager.CastSessionListener listener, String type) {
        this.media = media;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The manager's context is cast to Activity for UnityAds.show, so a non-Activity context
        // throws ClassCastException. The placement shown comes from the settings' reward placement
        // id, not from the loaded placementId argument.
        CastManager manager = listener.manager;
        UnityAds.show((Activity) manager.context, manager.settingsProvider.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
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
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // A skipped show, or any state other than COMPLETED, opens nothing.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    CastRewards.open(listener, type, media);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
