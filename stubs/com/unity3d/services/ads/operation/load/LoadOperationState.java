// Stand-in for a Unity Ads SDK internal (com.unity3d.services.ads.operation.load): state of one
// load request. Only the static a(state) that the app's dispatcher runs is kept; it ends the
// operation and touches nothing else.
package com.unity3d.services.ads.operation.load;

public final class LoadOperationState {

    private boolean finished;

    public static void a(LoadOperationState state) {
        state.finished = true;
    }
}
