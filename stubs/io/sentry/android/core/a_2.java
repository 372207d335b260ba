// Stand-in for a Sentry Android internal (io.sentry.android.core.a_2, the ANR watchdog): its tick counter h and reported flag i.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class a_2 {
    public final AtomicLong h = new AtomicLong(0);
    public final AtomicBoolean i = new AtomicBoolean(false);
}
