// Stand-in for a Sentry internal (io.sentry.util.c_2, hint helpers): only its consumer interface a_2 is used.
package io.sentry.util;

public final class c_2 {
    private c_2() {
    }

    public interface a_2<T> {
        void accept(T value);
    }
}
