// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Subtitle decoder.
package com.applovin.exoplayer2.i;

public class c_2 {
    // Takes a finished output buffer back; the stand-in keeps no buffer pool, so nothing happens.
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
