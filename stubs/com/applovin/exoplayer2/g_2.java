// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Bundle-restorable object and its creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
