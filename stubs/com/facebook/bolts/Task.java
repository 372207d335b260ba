// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.bolts;

public class Task {
    // The delayed-cancel step: marks the pending task cancelled.
    public static void e(TaskCompletionSource source) {
        source.cancelled = true;
    }
}
