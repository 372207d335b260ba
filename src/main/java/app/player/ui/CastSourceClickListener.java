/*
 * Handles a tap on one entry of a source list for a season item, where the tapped index picks a
 * Link from the stored sources. If a connected Cast session exists, that link's url goes to the
 * season view holder's cast path. Otherwise the stream player chooser setting decides between two
 * paths: a bottom dialog of player buttons, each handed the same sources, index, movie and dialog,
 * or direct playback with the link's url and label. All state is captured by the constructor and
 * only read afterwards.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import links.Link;
import app.listeners.DismissClickListener;
import app.listeners.ItemChoiceClickListener;
import app.media.Movie;
import app.links.StreamLink;

public final class CastSourceClickListener implements DialogInterface.OnClickListener {
    public final SeasonAdapter.SeasonViewHolder.InterstitialFooListener owner;
    public final Movie movie;
    /**
     * Raw list of Link objects. The dialog's which index must be a valid position in it, or get
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList sources;
    public final StreamLink listener;
    /**
     * Passed unchanged to the mxPlayer and easyplexPlayer button listeners and to playStream. It
     * is not read here for any other purpose.
     */
    public final int mode;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Movie movie = this.movie;
        ArrayList arrayList = this.sources;
        StreamLink streamLink = this.listener;
        int currentMode = this.mode;
        SeasonAdapter.SeasonViewHolder.InterstitialFooListener interstitialFooListener = this.owner;
        SeasonAdapter.SeasonViewHolder seasonViewHolder = interstitialFooListener.viewHolder;
        // The session is looked up at click time rather than at construction, so a Cast connection
        // made while the dialog was open is picked up.
        CastSession currentCastSession = androidx.fragment.app.CastSessions.current(seasonViewHolder.adapter.context);
        // A session object alone is not enough. Only one that reports isConnected is used for
        // casting.
        if (currentCastSession != null && currentCastSession.isConnected()) {
            seasonViewHolder.startCast(movie, currentCastSession, ((Link) arrayList.get(which)).url);
        } else {
            SeasonAdapter adapter = seasonViewHolder.adapter;
            // A chooser value of 1 opens the player picker. Any other value, including 0, plays
            // straight away through playStream below.
            if (adapter.settingsManager.getSettings().getStreamPlayerChooser() == 1) {
                // Let the user pick the player in a bottom dialog
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        ViewFactory.setUpContent(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogUtils.applyWindowAttributes(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window sits at the bottom
                // edge and fills the width and height.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Every button gets the same which index and the dialog, so each player option
                // acts on the source the user tapped. The vlc button also receives a
                // StreamResolveCallback bound to this holder, movie and stream link.
                linearLayout.setOnClickListener(new DialogButtonClickListener(new SeasonAdapter.SeasonViewHolder.StreamResolveCallback(seasonViewHolder, movie, streamLink), arrayList, which, movie, streamLink, dialog));
                linearLayout2.setOnClickListener(new HideDialogClickListener2(new StreamItemCallback(seasonViewHolder, movie), arrayList, which, movie, currentMode, dialog, 0));
                linearLayout4.setOnClickListener(new ItemChoiceClickListener(interstitialFooListener, arrayList, which, movie, dialog, 4));
                linearLayout3.setOnClickListener(new ServerPickClickListener(interstitialFooListener, movie, arrayList, which, currentMode, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // The label of the same Link is passed along with its url.
                SeasonAdapter.SeasonViewHolder.playStream(seasonViewHolder, movie, ((Link) arrayList.get(which)).url, ((Link) arrayList.get(which)).label, currentMode);
            }
        }
    }

    public CastSourceClickListener(SeasonAdapter.SeasonViewHolder.InterstitialFooListener interstitialFooListener, Movie movie, ArrayList arrayList, StreamLink streamLink, int mode) {
        this.owner = interstitialFooListener;
        this.movie = movie;
        this.sources = arrayList;
        this.listener = streamLink;
        this.mode = mode;
    }
}
