// Stand-in for the BidMachine SDK (io.bidmachine): no network, no real ads.
// SDK-internal class that callers reach under its obfuscated name; only the nested hand-off helper is used.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class b_2 {
    private b_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        // Hands a load error to a process callback. The stand-in callback has no failure hook, so
        // nothing is delivered.
        public static void a(BMError error, AdProcessCallback callback) {
        }
    }
}
