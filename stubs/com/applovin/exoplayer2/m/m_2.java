// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Frame release helper; it only remembers the refresh rate of the last default display reported.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    private float displayRefreshRate = -1f;

    public static void a(m_2 helper, Display display) {
        helper.displayRefreshRate = display == null ? -1f : display.getRefreshRate();
    }

    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
