/*
 * Receives the result of resolving one stream of a movie from the movie list, where index is that
 * stream's position in the movie's stream list. With several links it shows a quality picker whose
 * clicks go to ChoiceClickListener; with one it builds a PlaybackRequest from the resolved URL and
 * launches the player activity held as owner's context.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ChoiceClickListener;

import app.media.MediaItem;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import streams.StreamOption;
import app.playback.PlaybackRequest;
import resolver.LinkResolver;

import java.util.ArrayList;

/**
 * Handles link resolution callbacks for a specific stream index in a movie.
 */
public final class LinkResolveCallback implements LinkResolver.ActionHolder {
    public final MovieListAdapter owner;
    public final MediaItem movie;
    public final int index;

    public LinkResolveCallback(MovieListAdapter owner, MediaItem movie, int index) {
        this.owner = owner;
        this.movie = movie;
        this.index = index;
    }

    @Override
    public final void onLinks(ArrayList<StreamOption> links, boolean multiple) {
        // When multiple is true a null list shows a NULL toast; when false, links must hold at
        // least one entry or get(0) throws.
        if (multiple) {
            if (links != null) {
                // Dialog rows follow list order, so a clicked row number equals the index into
                // links.
                CharSequence[] name = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    name[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(name, new ChoiceClickListener(this, movie, index, links));
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the URL comes from the resolved link; quality, HLS and DRM values still come
            // from the original stream at index, and owner.subtitleUrl is read at callback time.
            PlaybackRequest request = PlaybackRequest.create(movie.getId(),null,
                    movie.getStreams().get(index).getQuality(),
                    "0",movie.getTitle(),
                    links.get(0).url,
                    movie.getPosterPath(),null, null,
                    null,null,null,null,null,
                    null,null,movie.getPremium(),
                    movie.getStreams().get(index).getHls(),
                    movie.getExternalId(),
                    movie.getBackdropPath(),
                    movie.getRecapFlag(),movie.getRecapStart(),owner.subtitleUrl
                    ,null,movie.getVoteAverage(),
                    movie.getStreams().get(index).getDrmUuid(),
                    movie.getStreams().get(index).getDrmLicenseUri(),movie.getStreams().get(index).getDrm());
            ((EasyPlexMainPlayer) owner.context).launch(request);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
