/*
 * Handles the qualities fetched for one StreamLink in a playlist row. A successful fetch with a
 * list shows a picker whose choice goes to StreamListClickListener, and a successful fetch with a
 * null list shows a toast. A failed fetch builds a PlaybackRequest from the first quality's URL
 * and the current player data, stores it on the adapter and starts it on the player.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners.StreamListClickListener;
import app.playback.PlaybackRequest;
import playback.PlayerData;
import streams.StreamOption;
import resolver.LinkResolver;
import app.links.StreamLink;

public final class QualitySelectionCallback implements LinkResolver.ActionHolder {

    public final StreamLink item;

    public final PlaylistAdapter.ItemViewHolder holder;

    public QualitySelectionCallback(PlaylistAdapter.ItemViewHolder holder, StreamLink item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onQualitiesFetched(ArrayList<StreamOption> qualities, boolean success) {
        if (success) {
            if (qualities != null) {
                // Labels are copied in list order, so picker row i matches qualities.get(i); an
                // empty list gives a dialog with no rows.
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    items[i] = qualities.get(i).label;
                }

                // The dialog uses the adapter's context and the MyAlertDialogTheme style, and it
                // is cancelable, so the back button closes it without a choice.
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // StreamListClickListener is tagged 1 and receives this callback, the full quality
                // list and the link.
                builder.setItems(items, new StreamListClickListener(1, this, qualities, item));
                builder.show();
            } else {
                // A successful fetch with a null list only shows a short toast and starts nothing.
                Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Every field except the URL and the stream's HLS flag is copied from the current player's
            // data. Here qualities must be non-null and non-empty, even though success is false,
            // or this throws. The context must be an EasyPlexMainPlayer.
            final PlaybackRequest request = PlaybackRequest.create(
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getMediaId(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getSubtitleName(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getQuality(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getMediaType(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getTitle(),
                    qualities.get(0).url,
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getPosterUrl(),
                    null, null, null, null,
                    null, null, null, null, null,
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getPremium(),
                    this.item.getHls(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getExternalId(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getPosterPath(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).headers.get(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).cookies.get(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getMediaGenre(),
                    null,
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).voteAverage.get(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getDrmUuid(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).getDrmLicenseUrl(),
                    ((PlayerData) ((EasyPlexMainPlayer) holder.outer.context).playerData()).meta.get()
            );

            // The request is stored on the adapter first. startPlayback then runs on the context,
            // and reloadPlayer on the adapter's activity field, which is also cast to
            // EasyPlexMainPlayer.
            holder.outer.request = request;

            ((EasyPlexMainPlayer) holder.outer.context).startPlayback(request);
            ((EasyPlexMainPlayer) holder.outer.activity).reloadPlayer();
        }
    }

    @Override
    public void onError() {
        // A fetch error only shows a toast: no request is built and the adapter's request stays as
        // it was.
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
