/*
 * Clears the fragment's interstitial ad reference when the full-screen ad is dismissed or fails to
 * show. Only a dismissal hands control back to the owner.
 */
package app.player.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback2 extends FullScreenContentCallback {
    public final EpisodeItemHandler owner;

    public AdDismissCallback2(final EpisodeItemHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reference is cleared before onAdDismissed runs, so that call already sees it as
        // null.
        this.owner.fragment.interstitialAd = null;
        this.owner.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
