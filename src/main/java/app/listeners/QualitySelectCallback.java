/*
 * Receives the outcome of link resolution for one episode at a given video index and turns it into
 * playback. When a chooser is requested, it lists each stream's label in an AlertDialog. Otherwise
 * it casts the first stream to a connected Cast session, shows a bottom player-picker dialog whose
 * rows route through this package's click listeners, or starts the parent action's player
 * directly. onError only shows a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.episodes.CartEntry;
import app.episodes.Episode;
import resolver.LinkResolver;
import streams.StreamOption;

import java.util.ArrayList;

public final class QualitySelectCallback implements LinkResolver.ActionHolder {
    public final AdController.AdControllerAction parent;
    public final Episode item;
    /**
     * Index into the episode's videos, used to pick the CartEntry for direct playback and passed
     * on to the chooser and EasyPlex listeners.
     */
    public final int index;

    public QualitySelectCallback(AdController.AdControllerAction parent, Episode item, int index) {
        this.parent = parent;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.parent.adController.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSourcesReady(ArrayList<StreamOption> sources, boolean showChooser) {
        int i = 0;
        AdController.AdControllerAction action = this.parent;
        // The non-chooser branch reads sources.get(0), so it needs a non-null, non-empty list.
        if (showChooser) {
            if (sources != null) {
                // Labels mirror sources index for index, so ChoiceClickListener, which receives
                // the whole list, can map a clicked row back to its stream; for example, three
                // sources give three rows, and the second row is sources.get(1).
                CharSequence[] labels = new CharSequence[sources.size()];
                for (; i < sources.size(); i++) {
                    labels[i] = sources.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(action.adController.context,
                        R.style.MyAlertDialogTheme);
                builder.setTitle(action.adController.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                Episode episode = this.item;
                int position = this.index;
                builder.setItems(labels, new ChoiceClickListener(this, episode, sources, position, 0));
                builder.show();
            } else {
                Toast.makeText(action.adController.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A connected Cast session takes priority over both the player picker and direct
            // playback.
            CastSession session = androidx.fragment.app.CastSessions.current(action.adController.context);
            int position = this.index;
            Episode episode = this.item;
            if (session != null && session.isConnected()) {
                action.startCast(episode, session, sources.get(0).url);
            } else {
                AdController adController = action.adController;
                // Mode 1 shows the player picker; any other mode starts playback at once.
                if (adController.settingsManager.getSettings().getPlayerSelectionMode() == 1) {
                    // Bottom dialog that lets the user pick a player
                    Dialog dialog = new Dialog(adController.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyAttributes(dialog, params);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // from the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each row's listener receives this callback, the sources, the episode and the
                    // dialog with kind 1; the EasyPlex row also receives the index.
                    vlc.setOnClickListener(new DialogActionClickListener3(this, sources, this.item, dialog, 1));
                    mxPlayer.setOnClickListener(new MultiActionClickListener(this, sources, this.item, dialog, 1));
                    webCast.setOnClickListener(new ClickDispatcher(this, sources, this.item, dialog, 1));
                    easyplexPlayer.setOnClickListener(new ItemActionClickListener(this, this.item, this.index, sources, dialog));
                    dialog.show();
                    // setAttributes is applied after show, once the dialog's window is shown.
                    dialog.getWindow().setAttributes(params);
                    // The close button's listener is built with this dialog and kind 1.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    String url = sources.get(0).url;
                    // Plays the first stream's url with the CartEntry at this.index; for example,
                    // an index of 2 requires the episode to have at least three videos.
                    action.startPlayer(position, episode, (CartEntry) episode.getVideos().get(position), url);
                }
            }
        }
    }
}
