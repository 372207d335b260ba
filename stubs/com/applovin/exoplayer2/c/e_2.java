// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Decoder counters; only used as a type by the app's dispatchers.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
