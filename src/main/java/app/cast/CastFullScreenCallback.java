package app.cast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import cast.CastManager;

/**
 * Full-screen events of the AdMob rewarded ad that gates a cast. A rewarded ad shows only once, so
 * the cast manager drops it when it is dismissed and loads the next one; after a failed show it is
 * only dropped. The item itself opens from the reward listener.
 */
public final class CastFullScreenCallback extends FullScreenContentCallback {

    public final CastManager.CastSessionListener listener;

    public CastFullScreenCallback(CastManager.CastSessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        CastManager manager = listener.manager;
        manager.rewardedAd = null;
        String unitId = manager.settingsProvider.get().getAdmobRewardedUnitId();
        if (unitId == null) {
            return;
        }
        RewardedAd.load(manager.context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                manager.rewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                manager.rewardedAd = null;
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.manager.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
