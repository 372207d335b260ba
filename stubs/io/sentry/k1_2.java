// Stand-in for a Sentry internal (io.sentry.k1_2, a scope callback): run with the scope under its obfuscated name e.
package io.sentry;

public interface k1_2 {
    void e(j1_2 scope);
}
