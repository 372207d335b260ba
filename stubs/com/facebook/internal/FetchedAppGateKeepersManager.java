// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.internal;

public final class FetchedAppGateKeepersManager {
    private FetchedAppGateKeepersManager() {
    }

    // Nothing is fetched, so the callback is never called.
    public static void a(Callback callback) {
    }

    public interface Callback {
    }
}
