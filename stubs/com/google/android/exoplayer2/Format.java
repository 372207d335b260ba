// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a media format; callers only pass it along.
package com.google.android.exoplayer2;

public final class Format {
}
