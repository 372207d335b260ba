package app.stream;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps controller.rewardedAd in step with the latest load. It is set on success and set to null
 * on failure, so null means no ad is ready.
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback
{
    public final AdController2.AdFlow flow;
    public RewardedAdLoader(AdController2.AdFlow flow)
    {
        super();
        this.flow = flow;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        AdController2 controller = flow.controller;
        controller.rewardedAd = null;
    }
    
    @Override
    public final void onAdLoaded(RewardedAd rewardedAd)
    {
        AdController2 controller = flow.controller;
        controller.rewardedAd = rewardedAd;
    }
}
