/*
 * Turns the streams a tapped player-list link resolved to into playback. An empty result shows the
 * error toast, several streams open a quality dialog, and a single stream plays at once. Both
 * paths hand the choice to the same DialogOptionClickListener2, and the row's adapter supplies the
 * player context for the dialog and the toast.
 */
package app.ads;

import androidx.appcompat.app.AlertDialog;

import app.links.StreamLink;
import app.player.ui.DialogOptionClickListener2;

import com.sylario.R;

import java.util.ArrayList;

import resolver.LinkResolver;

import streams.StreamOption;

/**
 * Receives the streams a player-list link resolved to: several are offered as qualities, one
 * plays at once (DialogOptionClickListener2 kind 2 either way).
 */
public final class EmbedCastListener implements LinkResolver.ActionHolder {
    public final EmbedAdapter.EmbedViewHolder holder;
    public final StreamLink link;

    public EmbedCastListener(EmbedAdapter.EmbedViewHolder holder, StreamLink link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        if (streams.isEmpty()) {
            onError();
            return;
        }
        DialogOptionClickListener2 pick = new DialogOptionClickListener2(2, this, streams, link);
        if (multiple) {
            // Labels keep the order of streams, so the row index the dialog reports is also the
            // index into streams.
            String[] labels = new String[streams.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = streams.get(i).label;
            }
            new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(labels, pick)
                    .show();
        } else {
            // With one stream no dialog is shown: index 0 goes to the listener as if the first row
            // were tapped, with a null dialog.
            pick.onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        android.widget.Toast.makeText(holder.outer.context, R.string.embed_stream_error, android.widget.Toast.LENGTH_SHORT).show();
    }
}
