// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): decodes nothing; keeps the position, speed and track
// selection it is given so tests can read them back.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public class BasePlayer implements Player {
    private long currentPosition;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder().b();

    public void seekTo(long positionMs) {
        currentPosition = Math.max(0, positionMs);
    }

    // Obfuscated seek used by some callers; same as seekTo(long).
    public void g(long positionMs) {
        seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /** The media's length in ms: nothing is decoded, so it is unknown (C.TIME_UNSET) unless a test gives it. */
    public long duration = -9223372036854775807L;

    public long getDuration() {
        return duration;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        this.trackSelectionParameters = parameters;
    }

    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.currentPosition = 0;
        this.playbackState = STATE_IDLE;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void prepare() {
        playbackState = mediaItem == null ? STATE_IDLE : STATE_READY;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void release() {
        playWhenReady = false;
        playbackState = STATE_IDLE;
    }

    /**
     * The track groups of the media item: its stream is taken to hold one video and one audio
     * track (nothing is decoded), and each side-loaded subtitle adds a text track. The same item
     * answers the same groups.
     */
    public java.util.List<com.google.android.exoplayer2.source.TrackGroup> getCurrentTrackGroups() {
        if (trackGroupsItem != mediaItem) {
            trackGroupsItem = mediaItem;
            trackGroups = new java.util.ArrayList<>();
            if (mediaItem != null) {
                trackGroups.add(new com.google.android.exoplayer2.source.TrackGroup(2 /* C.TRACK_TYPE_VIDEO */));
                trackGroups.add(new com.google.android.exoplayer2.source.TrackGroup(1 /* C.TRACK_TYPE_AUDIO */));
                for (int i = 0; i < mediaItem.localConfiguration.subtitleConfigurations.size(); i++) {
                    trackGroups.add(new com.google.android.exoplayer2.source.TrackGroup(3 /* C.TRACK_TYPE_TEXT */));
                }
            }
        }
        return trackGroups;
    }

    private MediaItem trackGroupsItem;
    private java.util.List<com.google.android.exoplayer2.source.TrackGroup> trackGroups = new java.util.ArrayList<>();
}
