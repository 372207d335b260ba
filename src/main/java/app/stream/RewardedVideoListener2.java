package app.stream;

import media.AdPlacement;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * ironSource rewarded-video callbacks. Only the rewarded event has an effect.
 */
public final class RewardedVideoListener2 implements RewardedVideoListener
{
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    public RewardedVideoListener2(DownloadScreen.EpisodeHolder flow, AdPlacement placement)
    {
        this.flow = flow;
        this.placement = placement;
    }
    @Override
    public final void onRewardedVideoAdOpened()
    {
    }
    
    @Override
    public final void onRewardedVideoAdClosed()
    {
    }
    
    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available)
    {
    }
    
    @Override
    public final void onRewardedVideoAdStarted()
    {
    }
    
    @Override
    public final void onRewardedVideoAdEnded()
    {
    }
    
    @Override
    public final void onRewardedVideoAdRewarded(Placement placement)
    {
        // this.placement is the app's AdPlacement given at construction. The parameter of the same
        // name is the SDK's Placement and is not used.
        flow.grantReward(this.placement);
    }
    
    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError)
    {
    }
    
    @Override
    public final void onRewardedVideoAdClicked(Placement placement)
    {
    }
}
