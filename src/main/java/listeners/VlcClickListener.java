package listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.stream.DownloadScreen;
import app.util.AppUtils;
import responses.CommentsResponse;

/**
 * The VLC button of the player chooser of a downloads-screen episode (kind 4, from
 * StreamSourceClickListener): the video at position of the fetched first episode opens in VLC,
 * or VLC's store page when it is missing, and the chooser hides.
 */
public final class VlcClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object source;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public VlcClickListener(Object owner, Object source, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DownloadScreen.EpisodeHolder.SeriesStreamListener listener = (DownloadScreen.EpisodeHolder.SeriesStreamListener) owner;
        CommentsResponse<?> response = (CommentsResponse<?>) source;
        Episode episode = (Episode) response.getEpisodes().get(0);
        DownloadScreen screen = listener.holder.screen;
        AppUtils.startVlcPlayer(screen.context, episode.getVideos().get(position).getLink(), episode, screen.settings);
        dialog.hide();
    }
}
