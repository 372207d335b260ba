/*
 * Receives the outcome of resolving an episode's link and decides how to play it. For a single
 * quality it uses the first stream. A connected cast session casts it; player choice 1 opens a
 * bottom sheet where each player button gets its own listener; any other choice calls playStream
 * directly. For several qualities it shows a picker whose selection goes to StreamChoiceListener.
 * A null list and resolver errors only produce a toast.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylario.R;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import dialogs.DialogFactory;
import app.dialogs.DialogUtils;
import app.download.MxPlayerClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissDialogListener;
import resolver.LinkResolver;
import series.MovieItem;
import streams.StreamOption;

public final class QualityPickerCallback implements LinkResolver.ActionHolder {
    public final MovieDetailsFragment.EpisodeItemHandler host;
    public final MovieItem movie;
    /** The same row as host, under the name the quality picker reads it by. */
    public final MovieDetailsFragment.EpisodeItemHandler handler;
    /**
     * holder is also set from detailOwner, so host, handler and holder always refer to one row.
     */
    public final MovieDetailsFragment.EpisodeItemHandler holder;

    @Override // app.resolver.LinkResolver.ActionHolder
    public final void onStreamsResolved(ArrayList<StreamOption> streams, boolean multipleQualities) {
        MovieItem episode = this.movie;
        MovieDetailsFragment.EpisodeItemHandler detailOwner = this.host;
        // streams must hold at least one entry on this path, since streams.get(0) is read without
        // a check.
        if (!multipleQualities) {
            // A connected cast session takes precedence over the player-choice setting.
            Session session = androidx.fragment.app.CastSessions.current(detailOwner.outer.context);
            if (session != null && session.isConnected()) {
                MovieDetailsFragment.EpisodeItemHandler.castStream(detailOwner, episode, streams.get(0).url);
            } else if (detailOwner.outer.settingsProvider.getSettings().getPlayerChoice() == 1) {
                Dialog dialog = new Dialog(detailOwner.outer.context);
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogUtils.loadAttributes(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored at the
                // bottom and fills the window.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each player button receives a listener bound to this callback, the resolved
                // streams, the movie and the dialog; the easyPlexButton listener takes the movie
                // before the streams.
                vlcButton.setOnClickListener(new DialogActionClickListener(this, streams, this.movie, dialog, 1));
                mxPlayerButton.setOnClickListener(new MxPlayerClickListener(this, streams, this.movie, dialog, 1));
                webCastButton.setOnClickListener(new ActionClickListener3(this, streams, this.movie, dialog, 1));
                easyPlexButton.setOnClickListener(new RewardActionClickListener(this, this.movie, streams, dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                MovieDetailsFragment.EpisodeItemHandler.playStream(detailOwner, episode, streams.get(0).url);
            }
        } else if (streams != null) {
            // Labels are built in the same order as streams, so the position the picker reports is
            // also the index into streams.
            CharSequence[] qualities = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                qualities[i] = streams.get(i).quality;
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(detailOwner.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(detailOwner.outer.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            // StreamChoiceListener with kind 0 receives the episode and the full streams list
            // along with the tapped position.
            builder.setItems(qualities, new StreamChoiceListener(this, episode, streams, 0));
            builder.show();
        } else {
            // Reached only when several qualities were reported but the list is null.
            Toast.makeText(detailOwner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    public QualityPickerCallback(MovieDetailsFragment.EpisodeItemHandler detailOwner, MovieItem episode) {
        this.host = detailOwner;
        this.handler = detailOwner;
        this.holder = detailOwner;
        this.movie = episode;
    }

    @Override // app.resolver.LinkResolver.ActionHolder
    public final void onError() {
        // An error only shows a toast; no dialog opens and no playback starts.
        Toast.makeText(this.host.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
