// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Media extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
