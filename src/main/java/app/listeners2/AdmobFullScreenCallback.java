package app.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Full-screen events of the episode screen's AdMob rewarded ad. A rewarded ad shows only once, so
 * when it is dismissed the screen drops it and loads the next one; after a failed show it is only
 * dropped. The episode itself is played by the reward listener.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {

    public final EpisodeDetailsActivity activity;

    public AdmobFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        String unitId = activity.settingsManager.getSettings().getAdmobRewardedUnitId();
        if (unitId == null) {
            return;
        }
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                activity.rewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                activity.rewardedAd = null;
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
