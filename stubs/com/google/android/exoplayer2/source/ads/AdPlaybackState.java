// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ads): ad group layout kept as given; k..n are bundle keys.
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.Bundleable;

public final class AdPlaybackState implements Bundleable {
    public static final String k = "1";
    public static final String l = "2";
    public static final String m = "3";
    public static final String n = "4";

    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static final class AdGroup implements Bundleable {
        private static final String KEY_TIME_US = "0";

        /**
         * This creator reads only the time from the bundle, where ExoPlayer's AdGroup also
         * restores the ad count, URIs, states and durations.
         */
        public static final Bundleable.Creator<AdGroup> s = bundle -> new AdGroup(bundle.getLong(KEY_TIME_US, 0L));

        public final long timeUs;

        public AdGroup(long timeUs) {
            this.timeUs = timeUs;
        }
    }
}
