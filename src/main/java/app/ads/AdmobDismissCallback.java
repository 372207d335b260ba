package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The AdMob interstitial shown before an episode of the player's list closed: the episode the
 * user picked opens. A show that fails opens nothing.
 */
public final class AdmobDismissCallback extends FullScreenContentCallback {

    public final AdmobInterstitialCallback callback;

    public AdmobDismissCallback(AdmobInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.owner.onAdDismissed(callback.item, callback.position, callback.context);
    }
}
