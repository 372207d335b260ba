// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection): only its SelectionOverride is used.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Bundleable;

public class DefaultTrackSelector {

    public static final class SelectionOverride implements Bundleable {
        public static final String f = "0";
        public static final String g = "1";
        public static final String h = "2";

        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            // The tracks are copied unsorted here, where ExoPlayer sorts the copy and also sets a
            // length field.
            this.tracks = tracks.clone();
            this.type = type;
        }
    }
}
