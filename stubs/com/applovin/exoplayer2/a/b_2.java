// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2): the
// analytics listener, reached by the app's dispatchers under its obfuscated name, and its event time.
package com.applovin.exoplayer2.a;

public interface b_2 {

    /** When and where in the playback an analytics event happened. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
