package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.groups.MediaGroup;
import app.media.MediaItem;
import app.util.AppUtils;
import episodes.EpisodeStream;

/**
 * The VLC row of a season row's player-chooser sheet (kind 1): stream {@code position} of the
 * first episode of the first season goes to VLC, then the sheet is hidden.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {

    public final SeasonAdapter.SeasonViewHolder holder;
    public final MediaItem media;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public ExternalPlayerClickListener(SeasonAdapter.SeasonViewHolder holder, MediaItem media, int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Episode episode = ((MediaGroup) media.getSeasons().get(0)).getEpisodes().get(0);
        EpisodeStream stream = episode.getStreams().get(position);
        AppUtils.startVlcPlayer(holder.outer.context, stream.getLink(), episode, holder.outer.settingsProvider);
        dialog.hide();
    }
}
