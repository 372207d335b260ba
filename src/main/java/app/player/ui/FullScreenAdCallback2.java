/*
 * Handles a Google Mobile Ads full-screen ad for a season row. When the ad is closed, it clears
 * the adapter's stored ad and resumes the row's flow. When the ad fails to show, it only clears
 * the stored ad.
 */
package app.player.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback2 extends FullScreenContentCallback {
    public final SeasonAdapter.SeasonViewHolder holder;

    public FullScreenAdCallback2(SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.holder = seasonViewHolder;
    }

    public final void onAdDismissedFullScreenContent() {
        // The stored ad is cleared before continuing, because a full-screen ad object can be shown
        // only once.
        this.holder.adapter.fullScreenAd = null;
        this.holder.continueAfterAd();
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure clears the ad but does not call continueAfterAd, so the row's flow does not
        // resume from here.
        this.holder.adapter.fullScreenAd = null;
    }

    public final void onAdShowedFullScreenContent() {

    }
}
