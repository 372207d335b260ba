// Stand-in for a Sentry internal (io.sentry.q1_2): holds the current thread's hub in `a`; empty until something sets it.
package io.sentry;

public final class q1_2 {
    public static final ThreadLocal<x_2> a = new ThreadLocal<>();

    private q1_2() {
    }
}
