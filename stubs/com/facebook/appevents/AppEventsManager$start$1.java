// Stand-in for the Facebook SDK (com.facebook): local, no network and no account. (App Events start step)
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
    private AppEventsManager$start$1() {
    }

    // Told whether a feature is on; no events are logged.
    public static void c(boolean enabled) {
    }
}
