// Stand-in for the Appnext SDK (com.appnext): no network, no real ads.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    // Test switch: the next Interstitial or RewardedVideo load fails; the load resets it.
    public static boolean failNextLoad;
    // Set once init has run.
    public static boolean initialized;

    private Appnext() {
    }

    public static void init(Context context) {
        initialized = true;
    }
}
