/*
 * Live-TV version of the dismissal callback. When an AdMob interstitial closes, it reads the
 * adapter and item from the load callback that created it and starts the stream through
 * LiveTvListAdapter.playLiveTv.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Analytics;

public final class AdMobContentCallback extends FullScreenContentCallback {
    public final AdMobLoadCallbackAlt loader;

    @Override
    public void onAdDismissedFullScreenContent() {
        AdMobLoadCallbackAlt loader_ = loader;
        Analytics.logger.debug("The ad was dismissed.");

        LiveTvListAdapter.playLiveTv(loader_.host, loader_.request);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Analytics.logger.debug("The ad was shown.");
    }

    public AdMobContentCallback(AdMobLoadCallbackAlt loader) {
        this.loader = loader;
    }
}
