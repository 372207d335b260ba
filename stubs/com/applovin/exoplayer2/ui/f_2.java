// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
package com.applovin.exoplayer2.ui;

public class f_2 {
    // A deferred UI update of the SDK's player view; the stand-in draws nothing, so it has no effect.
    public void b() {
    }
}
