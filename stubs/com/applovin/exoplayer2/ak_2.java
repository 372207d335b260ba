// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Only used as a type by the app's dispatchers.
package com.applovin.exoplayer2;

public class ak_2 {
}
