package app.stream;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * AdMob full-screen callbacks for the rewarded ad held in controller.rewardedAd.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback
{
    public final DownloadScreen.EpisodeHolder flow;
    public RewardedFullScreenCallback(DownloadScreen.EpisodeHolder flow)
    {
        super();
        this.flow = flow;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent()
    {
        DownloadScreen controller = flow.controller;
        // The dismissed ad is cleared before a new one is requested. RewardedAdLoader stores the
        // new ad once it is ready.
        controller.rewardedAd = null;
        // Load the next rewarded ad
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(controller.context, controller.appConfig.getSettings().getAdmobRewardedUnitId(), adRequest, new RewardedAdLoader(flow));
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        super.onAdFailedToShowFullScreenContent(adError);
        
        // After a failed show the ad is cleared, but no new load starts here.
        flow.controller.rewardedAd = null;
    }
    
    @Override
    public final void onAdShowedFullScreenContent()
    {
    }
}
