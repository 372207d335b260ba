/*
 * Resumes movie playback after an AdMob interstitial closes. The load callback that showed the ad
 * is passed in, and its stored adapter and media item go to the adapter's static play method.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Analytics;
import app.media.MediaItem;

public final class AdContentCallbackA extends FullScreenContentCallback {
    public final AdMobLoadCallback loader;

    @Override
    public void onAdDismissedFullScreenContent() {
        final AdMobLoadCallback loader_ = loader;
        final MovieListAdapter host = loader_.host;
        final MediaItem request = loader_.request;
        Analytics.logger.debug("The ad was dismissed.");
        // Playback starts only on dismissal; the shown callback only logs.
        MovieListAdapter.play(host, request);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Analytics.logger.debug("The ad was shown.");
    }

    public AdContentCallbackA(AdMobLoadCallback loader) {
        this.loader = loader;
    }
}
