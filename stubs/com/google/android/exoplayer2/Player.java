// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the player calls the app makes.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public interface Player {
    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
