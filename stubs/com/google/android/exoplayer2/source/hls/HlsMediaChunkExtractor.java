// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls): extracts HLS media chunks; nothing here.
package com.google.android.exoplayer2.source.hls;

public interface HlsMediaChunkExtractor {
}
