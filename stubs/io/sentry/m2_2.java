// Stand-in for a Sentry internal (io.sentry.m2_2, the event level): only the level the app names.
package io.sentry;

public enum m2_2 {
    INFO
}
