// Stand-in for the Appodeal SDK (com.appodeal.ads): no network. initialize records the app key and
// ad types, then reports a load per interstitial/rewarded type and the end of initialization; a
// load succeeds unless a test set failNextLoad. show runs shown, (finished,) closed (a banner:
// loaded, shown), or a failed load if a test set failNextLoad. Callbacks run on the main Looper
// and go to the callbacks set at the time they run, since callers set them after calling show.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;
    public static final int BANNER_VIEW = 64;

    // Ad type bits the stand-in reacts to (interstitial is 3, banner 4).
    private static final int INTERSTITIAL_BITS = 3;

    // Reward reported when a rewarded video finishes.
    private static final double REWARD_AMOUNT = 1.0;
    private static final String REWARD_NAME = "reward";

    // Set by a test to make the next load fail; the next load clears it.
    public static boolean failNextLoad;

    // Recorded by initialize: whether it ran, with which app key and ad types.
    public static boolean initialized;
    public static String initializedAppKey;
    public static int initializedAdTypes;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;

    // The id of the view a banner shows in, set by setBannerViewId.
    public static int bannerViewId;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes) {
        initialize(context, appKey, adTypes, null);
    }

    public static void initialize(Context context, String appKey, int adTypes,
            ApdInitializationCallback callback) {
        initialized = true;
        initializedAppKey = appKey;
        initializedAdTypes |= adTypes;
        if ((adTypes & INTERSTITIAL_BITS) != 0) {
            boolean fail = consumeFailNextLoad();
            post(() -> {
                InterstitialCallbacks target = interstitialCallbacks;
                if (target == null) {
                    return;
                }
                if (fail) {
                    target.onInterstitialFailedToLoad();
                } else {
                    target.onInterstitialLoaded(false);
                }
            });
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            boolean fail = consumeFailNextLoad();
            post(() -> {
                RewardedVideoCallbacks target = rewardedVideoCallbacks;
                if (target == null) {
                    return;
                }
                if (fail) {
                    target.onRewardedVideoFailedToLoad();
                } else {
                    target.onRewardedVideoLoaded(false);
                }
            });
        }
        if (callback != null) {
            post(() -> callback.onInitializationFinished(Collections.emptyList()));
        }
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static boolean show(Activity activity, int adTypes) {
        boolean fail = consumeFailNextLoad();
        if ((adTypes & BANNER_VIEW) != 0) {
            // A banner loads, then shows; a failed load reports only that.
            post(() -> {
                BannerCallbacks target = bannerCallbacks;
                if (target == null) {
                    return;
                }
                if (fail) {
                    target.onBannerFailedToLoad();
                    return;
                }
                target.onBannerLoaded(50, false);
                target.onBannerShown();
            });
            return !fail;
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            post(() -> {
                RewardedVideoCallbacks target = rewardedVideoCallbacks;
                if (target == null) {
                    return;
                }
                if (fail) {
                    target.onRewardedVideoFailedToLoad();
                    return;
                }
                target.onRewardedVideoShown();
                target.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_NAME);
                target.onRewardedVideoClosed(true);
            });
            return !fail;
        }
        if ((adTypes & INTERSTITIAL_BITS) != 0) {
            post(() -> {
                InterstitialCallbacks target = interstitialCallbacks;
                if (target == null) {
                    return;
                }
                if (fail) {
                    target.onInterstitialFailedToLoad();
                    return;
                }
                target.onInterstitialShown();
                target.onInterstitialClosed();
            });
            return !fail;
        }
        return false;
    }

    public static void destroy(int adTypes) {
        // Nothing is cached by the stand-in, so there is nothing to free.
    }

    private static boolean consumeFailNextLoad() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
