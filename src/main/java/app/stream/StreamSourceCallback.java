/*
 * Receives resolved stream options for an episode and starts playback from them. With isQualities
 * set, a dialog lists the quality labels, and QualityDialogClickListener2 handles the tap with
 * source, list, target and index. Otherwise the current cast session, looked up when options
 * arrive, casts the first option. With no connected session, the player mode setting picks between
 * a bottom sheet of player choices and starting the episode player on the first option. source,
 * target and index are fixed at construction and passed along unchanged.
 */
package app.stream;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import streams.StreamOption;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.listeners.ClickDispatcher;
import app.listeners.DialogActionClickListener3;
import app.home.DialogDismissClickListener;
import app.listeners.MultiActionClickListener;

import media.AdPlacement;

import responses.CommentsResponse;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import resolver.LinkResolver;

public final class StreamSourceCallback implements LinkResolver.ActionHolder {
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener parent;
    /**
     * observer and resultObserver are set in the constructor to the same listener as parent.
     */
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener observer;
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener resultObserver;

    public final CommentsResponse source;

    public final AdPlacement target;

    /**
     * This is passed as the movie argument of startEpisodePlayer and to the listeners that reach
     * it.
     */
    public final int index;

    public StreamSourceCallback(DownloadScreen.EpisodeHolder.SeriesStreamListener parent, CommentsResponse source, AdPlacement target, int index) {
        this.parent = parent;
        this.observer = parent;
        this.resultObserver = parent;
        this.source = source;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onResolved(ArrayList<StreamOption> list, boolean isQualities) {
        DownloadScreen.EpisodeHolder.SeriesStreamListener holder = parent;
        int keyAt;
        if (isQualities) {
            if (list != null) {
                // Labels follow list order, so the tapped row number is the list position that
                // QualityDialogClickListener2 reads, and an empty list gives a dialog with no
                // rows.
                CharSequence[] qualities = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    qualities[i] = list.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.episodeHolder.downloadScreen.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.episodeHolder.downloadScreen.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                CommentsResponse source0 = source;
                AdPlacement placement = target;
                keyAt = index;
                builder.setItems(qualities, new QualityDialogClickListener2(this, source0, list, placement, keyAt));
                builder.show();
            } else {
                // A null list in quality mode only shows a short toast.
                Toast.makeText(holder.episodeHolder.downloadScreen.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The session is read once here, when options arrive, whereas the quality path reads
            // it on each tap.
            CastSession session = androidx.fragment.app.CastSessions.current(holder.episodeHolder.downloadScreen.context);
            DownloadScreen.EpisodeHolder flow = holder.episodeHolder;
            if (session != null && session.isConnected()) {
                // Casting uses only the first option's url and the episode details' type.
                DownloadScreen.castStream(flow.downloadScreen, source, list.get(0).url, session, flow.details.type, target);

            } else {
                int settings = flow.downloadScreen.settings.getSettings().getPlayerMode();
                // Mode 1 shows a bottom dialog for choosing the player
                if (settings == 1) {
                    Dialog top = new Dialog(flow.downloadScreen.context);
                    // The sheet uses the dialog_bottom_stream layout, and its window is then set
                    // to bottom gravity with full width and height.
                    WindowManager.LayoutParams win = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.initDialog(top, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyAttributes(top, win);
                    win.gravity = Gravity.BOTTOM;
                    win.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    win.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = top.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = top.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlex = top.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = top.findViewById(R.id.webCast);

                    CommentsResponse streamId = source;
                    keyAt = index;
                    AdPlacement placement = target;

                    // Each row's listener holds this callback, the list, source and the sheet;
                    // only the easyplexPlayer row also receives target and index, which it passes
                    // on to startEpisodePlayer.
                    vlc.setOnClickListener(new DialogActionClickListener3(this, list, streamId, top, 5));
                    mxPlayer.setOnClickListener(new MultiActionClickListener(this, list, streamId, top, 6));
                    webCast.setOnClickListener(new ClickDispatcher(this, list, streamId, top, 8));
                    easyPlex.setOnClickListener(new HideDialogClickListener(this, streamId, placement, keyAt, list, top));

                    top.show();
                    // Attributes are set after show(), and the pair runs again once the close
                    // button has its listener.
                    top.getWindow().setAttributes(win);
                    top.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(top, 13));
                    top.show();
                    top.getWindow().setAttributes(win);
                } else {
                    String link = list.get(0).url;
                    AdPlacement placement = target;
                    keyAt = index;
                    DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, source, placement, keyAt, link);
                }
            }
        }
    }

    /**
     * Any resolution failure shows only a short toast.
     */
    @Override
    public void onError() {
        Toast.makeText(parent.episodeHolder.downloadScreen.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
