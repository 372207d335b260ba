// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
package com.applovin.exoplayer2.m.a;

public class i_2 {
    // Runs a task the SDK queued for the given instance; the stand-in has no work to run.
    public static void a(i_2 target) {
    }
}
