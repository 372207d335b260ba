// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.analytics): analytics callbacks under the obfuscated
// names the app calls; every callback defaults to doing nothing.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoSize;

public interface AnalyticsListener {

    /**
     * This EventTime keeps only realtimeMs, unlike ExoPlayer's, which also carries the timeline,
     * window index, media period and playback positions.
     */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void h0() {
    }

    default void B0(EventTime eventTime, Format format) {
    }

    default void M() {
    }

    default void v0() {
    }

    default void x0(EventTime eventTime, int value) {
    }

    default void c0() {
    }

    default void A0(EventTime eventTime, VideoSize videoSize) {
    }

    default void b1() {
    }

    default void T0() {
    }

    default void l0(EventTime eventTime) {
    }

    default void M0(EventTime eventTime, String value) {
    }

    default void S0() {
    }
}
