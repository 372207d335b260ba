/*
 * Listens to the full-screen events of an AdMob interstitial that AdmobLoadCallback loaded. When
 * the user dismisses the ad, it reaches back through that load callback and passes its stored item
 * to the controller's playItem, so playback resumes only after the ad is closed.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Analytics;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final AdmobLoadCallback loader;

    public AdFullScreenCallback(AdmobLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Analytics.logger.log("The ad was dismissed.", new Object[0]);
        final AdmobLoadCallback loadCallback = loader;
        loadCallback.owner.playItem(loadCallback.state);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Analytics.logger.log("The ad was shown.", new Object[0]);
    }
}
