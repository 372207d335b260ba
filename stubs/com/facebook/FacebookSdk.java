// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    // Told whether a feature is on; nothing is sent anywhere.
    public static void c(boolean enabled) {
    }
}
