// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls): makes chunk extractors (obfuscated name b).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.util.List;
import java.util.Map;

public interface HlsExtractorFactory {
    /**
     * This takes a DefaultExtractorInput, where ExoPlayer's factory method accepts any
     * ExtractorInput.
     */
    HlsMediaChunkExtractor b(Uri uri, Format format, List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders,
            DefaultExtractorInput sniffingExtractorInput, PlayerId playerId);
}
