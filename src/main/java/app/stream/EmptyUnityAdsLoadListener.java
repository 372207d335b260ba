package app.stream;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Ignores both load outcomes, so a load using this listener triggers no further action.
 */
public final class EmptyUnityAdsLoadListener implements IUnityAdsLoadListener {

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }
}
