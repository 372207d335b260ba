// Stand-in for a Sentry internal (io.sentry.e0_2, a transaction): compared by identity only.
package io.sentry;

public interface e0_2 {
}
