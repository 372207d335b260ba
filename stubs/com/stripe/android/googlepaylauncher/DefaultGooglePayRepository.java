// Stand-in for Stripe's Google Pay launcher (com.stripe.android.googlepaylauncher): Google Pay is never ready; no payment completes.
package com.stripe.android.googlepaylauncher;

import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.flow.t0_2;

public class DefaultGooglePayRepository {
    // The readiness check finished; Google Pay is never ready here, so the state keeps its default.
    public static void a(DefaultGooglePayRepository repository, t0_2 state, Task task) {
    }
}
