// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.video): video size (a width, b height, c unapplied rotation).
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int a;
    public final int b;
    public final int c;

    public VideoSize(int width, int height, int unappliedRotationDegrees) {
        this.a = width;
        this.b = height;
        this.c = unappliedRotationDegrees;
    }
}
