// Stand-in for an Appodeal SDK internal (com.appodeal.ads): an ad object the app's dispatchers
// pass around. Only the static a(l_2) they run is kept; it marks the ad done, nothing else.
package com.appodeal.ads;

public final class l_2 {

    private boolean done;

    public static void a(l_2 ad) {
        ad.done = true;
    }
}
