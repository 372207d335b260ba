/*
 * Shows a Unity Ads rewarded ad as soon as a load succeeds and grants the placement's reward only
 * if playback completes. onUnityAdsAdLoaded calls UnityAds.show with the controller's context and
 * the configured reward placement id, attaching an inline show listener. Load failures and the
 * other show events do nothing.
 */
package app.stream;

import media.AdPlacement;

import com.sylario.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsListener implements IUnityAdsLoadListener
{
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    public UnityAdsListener(DownloadScreen.EpisodeHolder flow, AdPlacement placement)
    {
        this.flow = flow;
        this.placement = placement;
    }
    @Override
    public final void onUnityAdsAdLoaded(String placementId)
    {
        // Show the ad as soon as it has loaded
        DownloadScreen controller = flow.controller;
        // The controller's context must be a BaseActivity or this cast throws; the id shown comes
        // from settings, not from the placementId argument.
        UnityAds.show((BaseActivity) controller.context, controller.appConfig.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
            {
                
            }
            
            @Override
            public final void onUnityAdsShowStart(String placementId)
            {
                
            }
            
            @Override
            public final void onUnityAdsShowClick(String placementId)
            {
                
            }
            
            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
            {
                // Skipped or otherwise unfinished views grant nothing.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)
                {
                    flow.grantReward(placement);
                }
            }
        });
    }
    
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message)
    {
    
    }
}
