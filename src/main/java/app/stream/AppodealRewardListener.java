/*
 * Receives Appodeal rewarded-video callbacks for one AdPlacement and grants that placement's
 * reward through the episode flow only when a video reports finished. Load, show, show-failure,
 * close, expiry and click events are left empty, so they grant nothing.
 */
package app.stream;

import media.AdPlacement;

import com.appodeal.ads.RewardedVideoCallbacks;

public final class AppodealRewardListener implements RewardedVideoCallbacks
{
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    
    public AppodealRewardListener(DownloadScreen.EpisodeHolder flow, AdPlacement placement)
    {
        this.flow = flow;
        this.placement = placement;
    }
    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache)
    {
    
    }
    
    @Override
    public final void onRewardedVideoFailedToLoad()
    {
    
    }
    
    @Override
    public final void onRewardedVideoShown()
    {
    
    }
    
    @Override
    public final void onRewardedVideoShowFailed()
    {
    
    }
    
    @Override
    public final void onRewardedVideoFinished(final double amount, final String currency)
    {
        // The amount and currency reported by the SDK are not used; what is granted depends only
        // on the placement given at construction.
        flow.grantReward(placement);
    }
    
    @Override
    public final void onRewardedVideoClosed(boolean finished)
    {
    
    }
    
    @Override
    public final void onRewardedVideoExpired()
    {
    
    }
    
    @Override
    public final void onRewardedVideoClicked()
    {
    }
}
