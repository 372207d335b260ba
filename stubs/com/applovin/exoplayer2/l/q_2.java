// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Logging helper; c writes a warning to android.util.Log.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q_2 {
    private q_2() {
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
