// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util): logging (obfuscated f = info, g = warning) to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void f(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void g(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
