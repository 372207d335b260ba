// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the player calls the app makes.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
