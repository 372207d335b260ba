/*
 * Receives resolved links for a movie from the movie list and either offers a quality picker or
 * starts playback through the adapter. Several links show a dialog whose rows go to
 * StreamClickListener with the constant 1; a single link goes straight to owner.startPlayback with
 * its URL; a resolver error shows an Error toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.player.ui.StreamClickListener;

import app.media.MediaItem;
import com.sylario.R;
import streams.StreamOption;
import resolver.LinkResolver;

import java.util.ArrayList;

public final class ResolveCallback implements LinkResolver.ActionHolder {
    public final MovieListAdapter owner;
    public final MediaItem movie;

    public ResolveCallback(MovieListAdapter owner, MediaItem movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public final void onLinks(ArrayList<StreamOption> links, boolean multiple) {
        if (multiple) {
            if (links != null) {
                CharSequence[] name = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    name[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(name, new StreamClickListener(this, movie, links, 1));
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With multiple false, links must be non-null and non-empty, or get(0) throws.
            owner.startPlayback(movie, links.get(0).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
