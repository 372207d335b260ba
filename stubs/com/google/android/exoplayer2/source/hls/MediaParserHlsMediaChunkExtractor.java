// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls): a chunk extractor that keeps its inputs and parses nothing.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.util.List;

public final class MediaParserHlsMediaChunkExtractor implements HlsMediaChunkExtractor {
    public final Format format;
    public final List<Format> muxedCaptionFormats;

    private MediaParserHlsMediaChunkExtractor(Format format, List<Format> muxedCaptionFormats) {
        this.format = format;
        this.muxedCaptionFormats = muxedCaptionFormats;
    }

    /**
     * This ignores the adjuster, input and player id and parses nothing, while ExoPlayer's
     * extractor wraps a platform MediaParser.
     */
    public static MediaParserHlsMediaChunkExtractor g(Format format, List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster, DefaultExtractorInput input, PlayerId playerId) {
        return new MediaParserHlsMediaChunkExtractor(format, muxedCaptionFormats);
    }
}
