// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Track group array; b restores one from a bundle (the stand-in keeps no tracks, so it is empty).
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ad_2 implements g_2 {
    private ad_2() {
    }

    public static ad_2 b(Bundle bundle) {
        return new ad_2();
    }
}
