// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Thrown when media data cannot be parsed.
package com.applovin.exoplayer2;

import java.io.IOException;

public class ai_2 extends IOException {
    public ai_2(String message) {
        super(message);
    }
}
