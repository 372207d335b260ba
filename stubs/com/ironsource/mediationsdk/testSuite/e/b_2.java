// Stand-in for an ironSource SDK internal (com.ironsource.mediationsdk.testSuite.e): only the
// static b(b_2) that the app's dispatcher runs; it marks the task done and touches nothing else.
package com.ironsource.mediationsdk.testSuite.e;

public final class b_2 {

    private boolean done;

    public static void b(b_2 task) {
        task.done = true;
    }
}
