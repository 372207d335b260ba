// Stand-in for an Appodeal SDK internal (com.appodeal.ads): only the f() that the app's
// dispatcher runs; it marks the task done and touches nothing else.
package com.appodeal.ads;

public final class l2_2 {

    private boolean done;

    public void f() {
        done = true;
    }
}
