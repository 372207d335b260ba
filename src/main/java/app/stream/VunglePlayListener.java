/*
 * Handles Vungle play events for one AdPlacement. When an ad ends with completed set, the reward
 * is granted through the episode flow. On each three-argument onAdEnd call, completed or not, the
 * next ad for the configured reward placement id is preloaded. All other callbacks, onAdRewarded
 * included, are empty.
 */
package app.stream;

import media.AdPlacement;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VunglePlayListener implements PlayAdCallback
{
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    public VunglePlayListener(DownloadScreen.EpisodeHolder flow, AdPlacement placement)
    {
        this.flow = flow;
        this.placement = placement;
    }
    @Override
    public final void onAdStart(String s)
    {
    }
    
    @Override
    public final void onAdEnd(String s)
    {
    
    }
    
    /**
     * Only this three-argument overload acts; the single-argument onAdEnd above is empty, and a
     * clicked ad changes nothing here.
     */
    @Override
    public final void onAdEnd(String s, boolean completed, boolean clicked)
    {
        if (completed)
        {
            flow.grantReward(placement);
        }
        // Preload the next ad
        Vungle.loadAd(flow.controller.appConfig.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
    }
    
    @Override
    public final void onAdClick(String s)
    {
    }
    
    @Override
    public final void onAdRewarded(String s)
    {
    }
    
    @Override
    public final void onAdLeftApplication(String s)
    {
    }
    
    @Override
    public final void creativeId(String s)
    {
    }
    
    @Override
    public final void onAdViewed(String s)
    {
    }
    
    @Override
    public final void onError(String s, VungleException e)
    {
    }
}
