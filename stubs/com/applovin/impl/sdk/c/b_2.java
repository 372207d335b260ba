// Stand-in for an AppLovin SDK internal (com.applovin.impl.sdk), reached by callers under its obfuscated name.
// A named entry with a duration in milliseconds; nothing is scheduled.
package com.applovin.impl.sdk.c;

public final class b_2 {
    private final String key;
    private final long durationMillis;

    private b_2(String key, long durationMillis) {
        this.key = key;
        this.durationMillis = durationMillis;
    }

    public static b_2 a(String key, long durationMillis) {
        return new b_2(key, durationMillis);
    }
}
