// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.bolts;

public class CancellationTokenSource {
    private boolean cancelled;

    // The scheduled cancel step.
    public static void a(CancellationTokenSource source) {
        source.cancelled = true;
    }
}
