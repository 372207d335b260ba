// Stand-in for an Appodeal SDK internal (com.appodeal.ads.utils): only the static e(x_2) that the
// app's dispatcher runs; it marks the task done and touches nothing else.
package com.appodeal.ads.utils;

public final class x_2 {

    private boolean done;

    public static void e(x_2 task) {
        task.done = true;
    }
}
