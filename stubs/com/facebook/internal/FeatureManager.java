// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
