/*
 * Handles AppLovin MAX rewarded-ad events for one AdPlacement. Completing the rewarded video
 * grants the placement's reward through the episode flow and starts the next load on the
 * controller's shared rewardedAdLoader. Every other event, onUserRewarded included, does nothing.
 */
package app.stream;

import media.AdPlacement;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardListener implements MaxRewardedAdListener
{
    public final DownloadScreen.EpisodeHolder flow;
    public final AdPlacement placement;
    public MaxRewardListener(DownloadScreen.EpisodeHolder flow, AdPlacement placement)
    {
        this.flow = flow;
        this.placement = placement;
    }
    @Override
    public final void onAdLoaded(MaxAd ad)
    {
    }
    
    @Override
    public final void onAdDisplayed(MaxAd ad)
    {
    }
    
    @Override
    public final void onAdHidden(MaxAd ad)
    {
    }
    
    @Override
    public final void onAdClicked(MaxAd ad)
    {
    }
    
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error)
    {
    }
    
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
    }
    
    @Override
    public final void onRewardedVideoStarted(MaxAd ad)
    {
    }
    
    @Override
    public final void onRewardedVideoCompleted(MaxAd ad)
    {
        // The reward is granted before the reload starts, so it does not depend on whether the
        // next load succeeds.
        flow.grantReward(placement);
        // Preload the next rewarded ad
        flow.controller.rewardedAdLoader.loadAd();
    }
    
    /**
     * Left empty because the reward is already granted on video completion; granting here as well
     * would call grantReward twice for one ad.
     */
    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward)
    {
    
    }
}
