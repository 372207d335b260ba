// Stand-in for Stripe's Google Pay launcher (com.stripe.android.googlepaylauncher): Google Pay is never ready; no payment completes.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {
    public static class Result {
    }
}
