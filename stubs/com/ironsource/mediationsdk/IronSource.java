// Stand-in for the ironSource / LevelPlay SDK (com.ironsource.mediationsdk): no network. init
// records the app key; loads succeed unless a test set failNextLoad; shows run the listener
// callbacks in order (opened, ..., closed). Callbacks run on the main Looper and go to the
// listener set at the time they run, since callers set listeners after calling load or show.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    // Error code reported when a test made a load fail (no fill).
    private static final int NO_FILL = 509;

    // Set by a test to make the next load fail; the next load clears it.
    public static boolean failNextLoad;

    // Recorded by init: whether it ran and with which app key.
    public static boolean initialized;
    public static String initializedAppKey;

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener levelPlayRewardedListener;
    private static RewardedVideoListener rewardedListener;

    private IronSource() {
    }

    /**
     * The activity and ad units are ignored, unlike the real SDK, which initializes only the
     * listed ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
        initializedAppKey = appKey;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadInterstitial() {
        boolean fail = consumeFailNextLoad();
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdLoadFailed(new IronSourceError(NO_FILL, "No ads to show"));
            } else {
                listener.onAdReady(new AdInfo());
            }
        });
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        boolean fail = consumeFailNextLoad();
        post(() -> {
            com.ironsource.mediationsdk.sdk.LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdLoadFailed(new IronSourceError(NO_FILL, "No ads to show"));
            } else {
                listener.onAdLoaded(new AdInfo());
            }
        });
    }

    /**
     * The placement name is ignored and all three callbacks run even if nothing was loaded,
     * whereas the real SDK reports onAdShowFailed then.
     */
    public static void showInterstitial(String placementName) {
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo();
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static void loadRewardedVideo() {
        boolean fail = consumeFailNextLoad();
        post(() -> {
            LevelPlayRewardedVideoListener levelPlay = levelPlayRewardedListener;
            if (levelPlay != null) {
                if (fail) {
                    levelPlay.onAdUnavailable();
                } else {
                    levelPlay.onAdAvailable(new AdInfo());
                }
            }
            RewardedVideoListener legacy = rewardedListener;
            if (legacy != null) {
                legacy.onRewardedVideoAvailabilityChanged(!fail);
            }
        });
    }

    /**
     * Every show here is rewarded; no click or show-failure callback is ever sent, unlike the real
     * SDK, which can send both.
     */
    public static void showRewardedVideo(String placementName) {
        post(() -> {
            Placement placement = new Placement(placementName);
            LevelPlayRewardedVideoListener levelPlay = levelPlayRewardedListener;
            if (levelPlay != null) {
                AdInfo adInfo = new AdInfo();
                levelPlay.onAdOpened(adInfo);
                levelPlay.onAdRewarded(placement, adInfo);
                levelPlay.onAdClosed(adInfo);
            }
            RewardedVideoListener legacy = rewardedListener;
            if (legacy != null) {
                legacy.onRewardedVideoAdOpened();
                legacy.onRewardedVideoAdStarted();
                legacy.onRewardedVideoAdEnded();
                legacy.onRewardedVideoAdRewarded(placement);
                legacy.onRewardedVideoAdClosed();
            }
        });
    }

    private static boolean consumeFailNextLoad() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public enum AD_UNIT {
        INTERSTITIAL
    }
}
