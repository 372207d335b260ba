// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util): timestamp offsets; callers only pass it along.
package com.google.android.exoplayer2.util;

public final class TimestampAdjuster {
}
