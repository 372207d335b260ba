package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.links.StreamLink;
import app.player.ui.DialogClickListener2;

import com.sylario.R;

import java.util.ArrayList;

import resolver.LinkResolver;

import streams.StreamOption;

/**
 * Receives the streams that a server of the player's episode list resolved to: several are
 * offered as qualities, one plays at once; either way DialogClickListener2 (server-list kind)
 * restarts the episode on the chosen stream.
 */
public final class EpisodeFetcher implements LinkResolver.ActionHolder {
    /** The server row that was tapped. */
    public final EpisodeFetchHelper.EpisodeFetchCallback dialogListener;
    public final StreamLink link;

    public EpisodeFetcher(EpisodeFetchHelper.EpisodeFetchCallback dialogListener, StreamLink link) {
        this.dialogListener = dialogListener;
        this.link = link;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        if (streams == null || streams.isEmpty()) {
            onError();
            return;
        }
        DialogClickListener2 pick = new DialogClickListener2(1, this, streams, link);
        if (multiple) {
            String[] labels = new String[streams.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = streams.get(i).label;
            }
            new AlertDialog.Builder(dialogListener.outer.activity, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(labels, pick)
                    .show();
        } else {
            pick.onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(dialogListener.outer.activity, R.string.embed_stream_error, Toast.LENGTH_SHORT).show();
    }
}
