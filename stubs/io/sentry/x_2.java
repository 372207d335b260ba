// Stand-in for a Sentry internal (io.sentry.x_2, the hub): only used as a thread-local type.
package io.sentry;

public interface x_2 {
}
