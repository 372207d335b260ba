// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls): loads no samples; only its callback is used.
package com.google.android.exoplayer2.source.hls;

public final class HlsSampleStreamWrapper {

    public interface Callback {
        void onPrepared();
    }
}
