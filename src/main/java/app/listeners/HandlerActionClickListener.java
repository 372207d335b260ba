package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.links.StreamLink;
import app.media.MediaItem;
import app.stream.DownloadScreen;
import app.util.AppUtils;

/**
 * The VLC button of the player chooser of a downloads-screen title (kind 4, from
 * StreamClickListener): the chosen link (position) opens in VLC, or VLC's store page when it is
 * missing, and the chooser hides.
 */
public final class HandlerActionClickListener implements View.OnClickListener {
    public final DownloadScreen.EpisodeHolder.StreamHandler handler;
    public final MediaItem track;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public HandlerActionClickListener(DownloadScreen.EpisodeHolder.StreamHandler handler, MediaItem track, int position, Dialog dialog, int kind) {
        this.handler = handler;
        this.track = track;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DownloadScreen screen = handler.holder.screen;
        AppUtils.startVlcPlayer(screen.context, ((StreamLink) track.getLinks().get(position)).getLink(), track, screen.settings);
        dialog.hide();
    }
}
