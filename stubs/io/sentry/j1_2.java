// Stand-in for a Sentry internal (io.sentry.j1_2, the scope): `b` is the current transaction, `n` its lock, a() clears it.
package io.sentry;

public class j1_2 {
    public final Object n = new Object();
    public volatile e0_2 b;

    public void a() {
        synchronized (n) {
            b = null;
        }
    }
}
