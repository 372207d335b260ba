// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no network. initialize only
// records that it ran; failNextLoad is the switch a test sets to make the next ad load fail.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    // Set by a test to make the next InterstitialAd.loadAd fail; the next load clears it.
    public static boolean failNextLoad;

    // Recorded by initialize.
    public static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
