package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.stream.DownloadScreen;
import media.AdPlacement;
import responses.CommentsResponse;

/**
 * "EasyPlex player" button of the player sheet of an episode entry's servers: the chosen server's
 * link plays in the built-in player and the sheet hides. kind is the creator's case number, kept
 * as given. Not app.player.ui.PlayerLaunchClickListener (a season row's button): only the name is
 * shared.
 */
public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener listener;
    public final CommentsResponse<?> response;
    public final AdPlacement placement;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayerLaunchClickListener(DownloadScreen.EpisodeHolder.SeriesStreamListener listener, CommentsResponse<?> response,
                                     AdPlacement placement, int position, Dialog dialog, int kind) {
        this.listener = listener;
        this.response = response;
        this.placement = placement;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = response.getEpisodes().get(0).getVideos().get(position).getLink();
        DownloadScreen.EpisodeHolder.startStreaming(listener.outer, response, placement, position, url);
        dialog.hide();
    }
}
