// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no network. loadAd succeeds
// (onAdLoaded) unless a test set AudienceNetworkAds.failNextLoad (onError); show on a loaded ad
// runs onInterstitialDisplayed, onLoggingImpression, onInterstitialDismissed. Callbacks run on the
// main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each loadAd takes its config's listener and marks the ad loaded unless it fails; show clears
 * that mark, so one load permits one show. Unlike the real ad, dismissal is reported right after
 * display instead of when the user closes the ad.
 */
public class InterstitialAd implements Ad {

    // Error code reported when a test made a load fail.
    private static final int NO_FILL = 1001;

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        boolean fail = AudienceNetworkAds.failNextLoad;
        AudienceNetworkAds.failNextLoad = false;
        loaded = !fail;
        InterstitialAdListener target = listener;
        if (target == null) {
            return;
        }
        if (fail) {
            post(() -> target.onError(this, new AdError(NO_FILL, "No fill for " + placementId)));
        } else {
            post(() -> target.onAdLoaded(this));
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener target = listener;
        if (target != null) {
            post(() -> {
                target.onInterstitialDisplayed(this);
                target.onLoggingImpression(this);
                target.onInterstitialDismissed(this);
            });
        }
        return true;
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static final class InterstitialLoadAdConfig {

        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener listener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
