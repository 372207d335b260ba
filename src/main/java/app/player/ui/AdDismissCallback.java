/*
 * Reacts to the lifecycle of a full-screen ad shown for an episode row. When the ad is dismissed
 * or fails to show, it clears the outer controller's fullScreenAd slot; only a dismissal then
 * hands control back to the row through resumeAfterAd.
 */
package app.player.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final EpisodeListController.EpisodeHandler owner;

    public AdDismissCallback(EpisodeListController.EpisodeHandler episodeHandler) {
        this.owner = episodeHandler;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        EpisodeListController.EpisodeHandler episodeHandler = this.owner;
        // The slot is cleared before resumeAfterAd runs, so the controller no longer holds the
        // spent ad while playback resumes.
        episodeHandler.outer.fullScreenAd = null;
        episodeHandler.resumeAfterAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show clears the slot but does not call resumeAfterAd.
        this.owner.outer.fullScreenAd = null;
    }

    /**
     * Nothing happens when the ad appears; all handling waits for dismissal or failure.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }
}
