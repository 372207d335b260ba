// Stand-in for a Sentry internal (io.sentry.y_2, the SDK logger): log(level, error, format, args) under its obfuscated name a.
package io.sentry;

public interface y_2 {
    void a(m2_2 level, Throwable throwable, String message, Object... args);
}
