// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.mp4): an MP4 extractor that decodes nothing.
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp4Extractor implements Extractor {
    public Mp4Extractor() {
    }
}
