// Stand-in for a Sentry internal (io.sentry.hints.f_2, a retryable hint): c = setRetry.
package io.sentry.hints;

public interface f_2 {
    void c(boolean retry);
}
