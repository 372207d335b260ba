/*
 * Passed where Unity Ads requires a load listener; neither the loaded placement id nor the failure
 * reason and message is used.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads load listener whose callbacks are no-ops.
 */
public final class UnityLoadListener2 implements IUnityAdsLoadListener {

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
