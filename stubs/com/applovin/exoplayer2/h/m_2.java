// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Media load data; only used as a type by the app's dispatchers.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
