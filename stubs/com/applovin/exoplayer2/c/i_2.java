// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Decoder output buffer and the owner that takes it back.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
