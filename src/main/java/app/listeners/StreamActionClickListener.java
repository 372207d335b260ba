package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.media.MediaItem;
import app.player.ui.SeasonAdapter;
import app.util.AppUtils;

/**
 * VLC row of the player sheet opened after a server of an item's first episode was picked: plays
 * that server's link in VLC. kind picks how owner is read.
 */
public final class StreamActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final MediaItem item;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public StreamActionClickListener(Object owner, MediaItem item, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // A details screen's controller: position indexes the videos of the first episode of
            // the first season, as the server dialog listed them.
            case 2: {
                SeasonAdapter.SeasonViewHolder host = (SeasonAdapter.SeasonViewHolder) this.owner;
                Episode episode = this.item.getSeasons().get(0).getEpisodes().get(0);
                SeasonAdapter controller = host.controller;
                AppUtils.openInVlc(
                        controller.context,
                        episode.getVideos().get(this.position).getLink(),
                        episode,
                        controller.settingsProvider);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
