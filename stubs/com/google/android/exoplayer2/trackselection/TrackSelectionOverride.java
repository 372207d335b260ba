// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection): forces tracks of one group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        // There is no copy and no bounds check here, while ExoPlayer copies the indices and
        // rejects any outside the group.
        this.trackIndices = trackIndices;
    }

    public int getType() {
        return mediaTrackGroup.type;
    }
}
