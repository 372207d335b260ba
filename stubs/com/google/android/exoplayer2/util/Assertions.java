// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util): argument check (obfuscated name a).
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
