package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.links.StreamLink;
import app.media.Movie;
import app.util.AppUtils;
import cast.CastManager;

/**
 * A row of the player-chooser sheet a movie's server list opens; kind decides what owner holds.
 * Kind 0 (a season row, the app's player row): video {@code position} of the movie plays in the
 * built-in player. Kind 3 (a cast row's resolve callback, the VLC row): video {@code position}
 * goes to VLC. The sheet is hidden after the call.
 */
public final class PlayerChoiceClickListener implements View.OnClickListener {

    public final Object owner;
    public final Movie movie;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayerChoiceClickListener(Object owner, Movie movie, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.movie = movie;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((StreamLink) movie.getVideos().get(position)).getLink();
        switch (kind) {
            case 0: {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) owner;
                holder.playStream(position, movie, url);
                break;
            }
            case 3:
            default: {
                CastManager manager = ((CastManager.CastSessionListener.CastResolveCallback) owner).listener.manager;
                AppUtils.startVlcPlayer(manager.context, url, movie, manager.settingsProvider);
                break;
            }
        }
        dialog.hide();
    }
}
