// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.appevents;

public final class AnalyticsUserIDStore {
    private AnalyticsUserIDStore() {
    }

    // Stores nothing: no events leave the app.
    public static void a(String userId) {
    }
}
