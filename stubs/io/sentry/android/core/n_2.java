// Stand-in for a Sentry Android internal (io.sentry.android.core.n_2, the app-lifecycle integration): `c` is its observer.
package io.sentry.android.core;

import androidx.lifecycle.LifecycleObserver;

public class n_2 {
    public final LifecycleObserver c;

    public n_2(LifecycleObserver observer) {
        this.c = observer;
    }
}
