// Stand-in for an ironSource SDK internal (com.ironsource.mediationsdk.testSuite): only the static
// b(a_2) that the app's dispatcher runs; it marks the task done and touches nothing else.
package com.ironsource.mediationsdk.testSuite;

public final class a_2 {

    private boolean done;

    public static void b(a_2 task) {
        task.done = true;
    }
}
