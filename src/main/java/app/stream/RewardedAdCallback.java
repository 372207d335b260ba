/*
 * Keeps the screen's rewardedAd field in step with the latest load attempt. A loaded ad replaces
 * it, and a failure clears it to null.
 */
package app.stream;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdCallback extends RewardedAdLoadCallback {
    public final DownloadScreen.EpisodeHolder parent;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing on failure means a null field signals that no ad is ready.
        this.parent.screen.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        this.parent.screen.rewardedAd = rewardedAd;
    }

    public RewardedAdCallback(DownloadScreen.EpisodeHolder episodeHolder) {
        super();
        this.parent = episodeHolder;
    }
}
