// Stand-in for the Unity Ads SDK (com.unity3d.ads): no network. initialize records the game id and
// reports completion; a load succeeds unless a test set failNextLoad; a show reports start then a
// completed show. Callbacks run on the main Looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    // Set by a test to make the next load fail; the next load clears it.
    public static boolean failNextLoad;

    // Recorded by initialize: whether it ran, with which game id and test mode.
    public static boolean initialized;
    public static String initializedGameId;
    public static boolean initializedTestMode;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        initialized = true;
        initializedGameId = gameId;
        initializedTestMode = testMode;
        if (listener != null) {
            post(listener::onInitializationComplete);
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        if (listener == null) {
            return;
        }
        if (fail) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                    "No fill for placement " + placementId));
        } else {
            post(() -> listener.onUnityAdsAdLoaded(placementId));
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener == null) {
            return;
        }
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
