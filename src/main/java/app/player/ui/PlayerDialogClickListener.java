package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.links.StreamLink;
import app.media.MediaItem;
import app.stream.DownloadScreen;
import app.util.AppUtils;

/**
 * The MX Player button of the player chooser of a downloads-screen title (kind 3, from
 * StreamClickListener): the chosen link (position) opens in MX Player, or its store page when it
 * is missing, and the chooser hides.
 */
public final class PlayerDialogClickListener implements View.OnClickListener {
    public final DownloadScreen.EpisodeHolder.StreamHandler handler;
    public final MediaItem track;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayerDialogClickListener(DownloadScreen.EpisodeHolder.StreamHandler handler, MediaItem track, int position, Dialog dialog, int kind) {
        this.handler = handler;
        this.track = track;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DownloadScreen screen = handler.holder.screen;
        AppUtils.startMxPlayer(screen.context, ((StreamLink) track.getLinks().get(position)).getLink(), track, screen.settings);
        dialog.hide();
    }
}
