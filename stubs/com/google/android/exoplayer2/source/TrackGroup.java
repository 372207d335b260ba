// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source): a group of tracks of one track type.
package com.google.android.exoplayer2.source;

public final class TrackGroup {
    public final int type;

    public TrackGroup(int type) {
        this.type = type;
    }
}
