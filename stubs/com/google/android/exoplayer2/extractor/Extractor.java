// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor): a container extractor; extracts nothing here.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
