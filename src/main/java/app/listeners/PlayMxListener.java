package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;
import app.groups.MediaGroup;
import app.media.MediaItem;
import app.player.ui.EpisodesAdapter;
import app.player.ui.SeasonAdapter;
import app.util.AppUtils;
import episodes.Episode2;
import episodes.EpisodeStream;

/**
 * A row of the player-chooser sheet; kind decides what owner and media hold. Kind 1: an episode
 * row ({@link EpisodesAdapter.EpisodeViewHolder}, {@link Episode2}) plays in the built-in player.
 * Kind 2: a season row ({@link SeasonAdapter.SeasonViewHolder}, {@link MediaItem}) sends stream
 * {@code position} of its first episode to MX Player. The sheet is hidden after the call.
 */
public final class PlayMxListener implements View.OnClickListener {

    public final Object owner;
    public final Object media;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayMxListener(Object owner, Object media, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                EpisodesAdapter.EpisodeViewHolder holder = (EpisodesAdapter.EpisodeViewHolder) owner;
                Episode2 episode = (Episode2) media;
                EpisodesAdapter.EpisodeViewHolder.openPlayer(holder, episode, episode.getLink());
                break;
            }
            case 2:
            default: {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) owner;
                MediaItem item = (MediaItem) media;
                // The first episode of the first season, as the chooser listed its streams.
                Episode episode = ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0);
                EpisodeStream stream = episode.getStreams().get(position);
                AppUtils.startMxPlayer(holder.outer.context, stream.getLink(), episode, holder.outer.settingsProvider);
                break;
            }
        }
        dialog.hide();
    }
}
