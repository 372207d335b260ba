// Stand-in for the Vungle SDK (com.vungle.warren): no network. init records the app id and reports
// success; a load succeeds unless a test set failNextLoad; a play runs the play callbacks in order.
// Callbacks run on the main Looper.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public final class Vungle {

    // Error code reported when a test made a load fail (no ad served).
    private static final int NO_SERVE = 1;

    // Set by a test to make the next loadAd fail; the next load clears it.
    public static boolean failNextLoad;

    // Recorded by init: whether it ran and with which app id.
    public static boolean initialized;
    public static String initializedAppId;

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        initialized = true;
        initializedAppId = appId;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        loadAd(id, null, callback);
    }

    public static void loadAd(String id, AdConfig settings, LoadAdCallback callback) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        if (callback == null) {
            return;
        }
        if (fail) {
            post(() -> callback.onError(id, new VungleException(NO_SERVE)));
        } else {
            post(() -> callback.onAdLoad(id));
        }
    }

    public static void playAd(String id, AdConfig settings, PlayAdCallback callback) {
        if (callback == null) {
            return;
        }
        post(() -> {
            callback.creativeId(id);
            callback.onAdStart(id);
            callback.onAdViewed(id);
            callback.onAdRewarded(id);
            callback.onAdEnd(id, true, false);
            callback.onAdEnd(id);
        });
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
