/*
 * Starts the episode player with the first stream option and then hides the player-choice dialog
 * when its view is tapped. All six values are captured at construction and read unchanged in
 * onClick. onClick passes the episode holder of callback's parent, streamId, placement, movie and
 * the first option's url to startEpisodePlayer.
 */
package app.stream;

import streams.StreamOption;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;

import responses.CommentsResponse;

import java.util.ArrayList;

public final class HideDialogClickListener implements View.OnClickListener {
    public final StreamSourceCallback callback;

    public final CommentsResponse streamId;

    public final AdPlacement placement;

    public final int movie;

    public final ArrayList<StreamOption> streamOptions;

    public final Dialog dialog;

    public HideDialogClickListener(
            StreamSourceCallback callback,
            CommentsResponse streamId,
            AdPlacement placement,
            int movie,
            ArrayList<StreamOption> streamOptions,
            Dialog dialog
    ) {
        this.callback = callback;
        this.streamId = streamId;
        this.placement = placement;
        this.movie = movie;
        this.streamOptions = streamOptions;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DownloadScreen.EpisodeHolder flow = this.callback.parent.episodeHolder;
        CommentsResponse streamId = this.streamId;
        // This is always the option at position 0, whatever its quality, so streamOptions must
        // hold at least one entry or get throws.
        String link = ((StreamOption) this.streamOptions.get(0)).url;
        AdPlacement placement = this.placement;
        AdPlacement placement0 = placement;
        int movie = this.movie;
        DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, streamId, placement0, movie, link);
        this.dialog.hide();
    }
}
