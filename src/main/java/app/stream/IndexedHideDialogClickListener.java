/*
 * Starts the episode player with one chosen stream option and then hides the dialog that holds the
 * tapped view. The constructor captures everything. onClick reads the episode holder through
 * callback's parent, takes the url at index, and passes it with streamId, placement and movie to
 * startEpisodePlayer.
 */
package app.stream;

import streams.StreamOption;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;

import responses.CommentsResponse;

import java.util.ArrayList;

/**
 * Works like HideDialogClickListener, but plays the option at index, the row picked in the
 * quality dialog.
 */
public final class IndexedHideDialogClickListener implements View.OnClickListener {
    public final StreamSourceCallback callback;

    public final CommentsResponse streamId;

    public final AdPlacement placement;

    public final int movie;

    public final ArrayList<StreamOption> streamOptions;

    public final int index;

    public final Dialog dialog;

    public IndexedHideDialogClickListener(
            StreamSourceCallback callback,
            CommentsResponse streamId,
            AdPlacement placement,
            int movie,
            ArrayList<StreamOption> streamOptions,
            int index,
            Dialog dialog
    ) {
        this.callback = callback;
        this.streamId = streamId;
        this.placement = placement;
        this.movie = movie;
        this.streamOptions = streamOptions;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The holder is read from the callback's parent on each click rather than stored at
        // construction.
        DownloadScreen.EpisodeHolder flow = this.callback.parent.episodeHolder;
        CommentsResponse streamId = this.streamId;
        // index must lie within streamOptions. It comes from dialog rows built from this same
        // list.
        String link = ((StreamOption) this.streamOptions.get(this.index)).url;
        AdPlacement placement = this.placement;
        AdPlacement placement0 = placement;
        int movie = this.movie;

        DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, streamId, placement0, movie, link);
        // The dialog is hidden only after startEpisodePlayer returns, so if that call throws, the
        // dialog stays visible.
        this.dialog.hide();
    }
}
