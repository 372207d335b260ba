// Stand-in for a Unity Ads SDK internal (com.unity3d.services.ads.operation.show): state of one
// show request. Only the static c(state) that the app's dispatcher runs is kept; it ends the
// operation and touches nothing else.
package com.unity3d.services.ads.operation.show;

public final class ShowOperationState {

    private boolean finished;

    public static void c(ShowOperationState state) {
        state.finished = true;
    }
}
