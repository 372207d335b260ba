// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// FLAC extractor; d gives the one-element extractor list.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 implements h_2 {
    private b_2() {
    }

    public static h_2[] d() {
        return new h_2[]{new b_2()};
    }
}
