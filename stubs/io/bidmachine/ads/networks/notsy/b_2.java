// Stand-in for the BidMachine SDK (io.bidmachine): no network, no real ads.
// SDK-internal class that callers reach under its obfuscated name (a queued task of the Notsy network).
package io.bidmachine.ads.networks.notsy;

public final class b_2 {
    // Runs the task queued for the given instance; the stand-in has no work to run.
    public static void a(b_2 target) {
    }
}
