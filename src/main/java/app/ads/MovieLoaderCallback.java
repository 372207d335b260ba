package app.ads;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import app.media.MediaItem;
import app.util.AppUtils;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Takes the streams the link resolver found for a movie of the player's movie list: several are
 * offered in a quality picker, a single one plays at once, none tells that the link failed.
 */
public final class MovieLoaderCallback implements LinkResolver.ActionHolder {

    public final MovieListAdapter adapter;
    public final MediaItem movie;

    public MovieLoaderCallback(MovieListAdapter adapter, MediaItem movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onLinks(ArrayList<StreamOption> streams, boolean multiple) {
        if (streams == null || streams.isEmpty()) {
            onError();
            return;
        }
        if (multiple && streams.size() > 1) {
            CharSequence[] labels = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                labels[i] = streams.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(adapter.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, (dialog, which) -> adapter.startPlayback(movie, streams.get(which).url));
            builder.show();
        } else {
            adapter.startPlayback(movie, streams.get(0).url);
        }
    }

    @Override
    public void onError() {
        AppUtils.showToast(adapter.context, adapter.context.getString(R.string.embed_stream_error));
    }
}
