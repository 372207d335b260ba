// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// NAL unit helpers; a is the 4-byte start code.
package com.applovin.exoplayer2.l;

public final class v_2 {
    public static final byte[] a = {0, 0, 0, 1};

    private v_2() {
    }
}
