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
    public final DownloadScreen.EpisodeHolder flow;
    public RewardedAdLoader(DownloadScreen.EpisodeHolder flow)
    {
        super();
        this.flow = flow;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        DownloadScreen controller = flow.controller;
        controller.rewardedAd = null;
    }
    
    @Override
    public final void onAdLoaded(RewardedAd rewardedAd)
    {
        DownloadScreen controller = flow.controller;
        controller.rewardedAd = rewardedAd;
    }
}
