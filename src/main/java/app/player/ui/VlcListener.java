package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.media.MediaItem;
import app.util.AppUtils;

/**
 * A row of the outside-player sheet for a title's first episode. Kind 0 (the sheet's Web Video
 * Caster row) sends the chosen video of the first season's first episode to Web Video Caster,
 * then hides the sheet.
 */
public final class VlcListener implements View.OnClickListener {
    public final Object owner;
    public final MediaItem item;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public VlcListener(Object owner, MediaItem item, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SeasonAdapter.SeasonViewHolder host = (SeasonAdapter.SeasonViewHolder) owner;
                Episode episode = item.getSeasons().get(0).getEpisodes().get(0);
                SeasonAdapter controller = host.controller;
                AppUtils.startWebCast(controller.context, episode.getVideos().get(position).getLink(), episode,
                        controller.settingsProvider);
                dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
