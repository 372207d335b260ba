// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// AC-3 extractor; b gives the one-element extractor list.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {
    private a_2() {
    }

    public static h_2[] b() {
        return new h_2[]{new a_2()};
    }
}
