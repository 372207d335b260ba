package app.player.ui;

import java.util.ArrayList;

import app.media.Movie;
import resolver.LinkResolver;
import streams.StreamOption;
import util.Navigator;

/**
 * The resolver's answer for a movie of a season row: the first stream found plays in the
 * built-in player; the player chooser's rows read the row back as {@code host}.
 */
public final class StreamItemCallback implements LinkResolver.ActionHolder {

    public final SeasonAdapter.SeasonViewHolder host;
    public final Movie movie;

    public StreamItemCallback(SeasonAdapter.SeasonViewHolder host, Movie movie) {
        this.host = host;
        this.movie = movie;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<StreamOption> streams, boolean multiple) {
        if (streams == null || streams.isEmpty()) {
            onError();
            return;
        }
        host.playStream(0, movie, streams.get(0).url);
    }

    @Override
    public void onError() {
        Navigator.showError(host.adapter.context);
    }
}
