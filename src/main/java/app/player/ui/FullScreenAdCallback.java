/*
 * Keeps the adapter's rewarded ad in step with the full-screen ad lifecycle: after a failed show
 * or a dismissal the reference is cleared, so that ad object is not reused.
 */
package app.player.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {


    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError error) {
        super.onAdFailedToShowFullScreenContent(error);

        this.holder.adapter.rewardedAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.holder.adapter.rewardedAd = null;
        // Only dismissal preloads a replacement; after a failed show the slot stays empty until
        // something else loads one.
        this.holder.loadRewardedAd();
    }

    public final EpisodesAdapter.EpisodeViewHolder holder;

    @Override
    public final void onAdShowedFullScreenContent() {

    }

    public FullScreenAdCallback(EpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }
}
