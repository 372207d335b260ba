// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor): an input to extract from; callers only pass it along.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorInput {
}
