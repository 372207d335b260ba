// Stand-in for an Appodeal SDK internal (com.appodeal.ads): only the static a(u1_2) that the app's
// dispatcher runs; it marks the listener notified and touches nothing else.
package com.appodeal.ads;

public final class u1_2 {

    private boolean notified;

    public static void a(u1_2 listener) {
        listener.notified = true;
    }
}
