/*
 * Receives resolved stream options for a movie and starts playback from them. With isQuality set,
 * it shows a dialog of quality labels whose tap listener gets the session, list, movie and
 * placement. Otherwise a connected session casts the first option. Without one, the player mode
 * setting chooses between a bottom sheet of player choices and starting the movie player on the
 * first option. parent supplies the episode holder, context, settings and placement at each step.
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

import app.download.PlayerActionClickListener;
import app.listeners.DialogActionClickListener2;
import app.listeners.DialogActionListener;
import app.listeners.DismissClickListener3;
import app.listeners2.StreamOptionClickListener;

import media.AdPlacement;
import app.media.MediaItem;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import resolver.LinkResolver;

public final class StreamSelectCallback implements LinkResolver.ActionHolder {

    /**
     * This is the source of the episode holder, context and placement read in onResolved and
     * onError.
     */
    public final DownloadScreen.EpisodeHolder.SeriesSessionListener parent;
    /** The same listener, under the name the player sheet reads it by. */
    public final DownloadScreen.EpisodeHolder.SeriesSessionListener observer;

    /**
     * The session is fixed at construction and is not looked up again when options arrive.
     */
    public final CastSession session;

    public final MediaItem movie;

    public StreamSelectCallback(DownloadScreen.EpisodeHolder.SeriesSessionListener parent, CastSession session, MediaItem movie) {
        this.parent = parent;
        this.observer = parent;
        this.session = session;
        this.movie = movie;
    }

    @Override
    public final void onResolved(ArrayList<StreamOption> list, boolean isQuality) {
        DownloadScreen.EpisodeHolder.SeriesSessionListener listener = parent;
        MediaItem movie;
        if (isQuality) {
            if (list != null) {
                // Labels are built in list order, so row i of the dialog stands for list.get(i),
                // and a list of 3 options gives 3 rows.
                CharSequence[] qualities = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    qualities[i] = list.get(i).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(listener.episodeHolder.downloadScreen.context, R.style.MyAlertDialogTheme);
                builder.setTitle(listener.episodeHolder.downloadScreen.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                CastSession session0 = session;
                MediaItem movie0 = this.movie;
                AdPlacement placement = listener.placement;
                builder.setItems(qualities, new CastSessionClickListener(this, session0, list, movie0, placement));
                builder.show();
            } else {
                // A null list in quality mode only shows a short toast, and no dialog opens.
                Toast.makeText(listener.episodeHolder.downloadScreen.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            movie = this.movie;
            CastSession session5 = this.session;
            if (session5 != null && session5.isConnected()) {
                // Casting uses only the first option's url.
                DownloadScreen.EpisodeHolder.castMovieStream(listener.episodeHolder, session5, list.get(0).url, movie);
            } else {
                // The player mode is read from settings each time options arrive, and only the
                // value 1 opens the sheet.
                int play = listener.episodeHolder.downloadScreen.settings.getSettings().getPlayerMode();
                DownloadScreen.EpisodeHolder flow = listener.episodeHolder;
                // Mode 1 shows a bottom dialog for choosing the player
                if (play == 1) {
                    Dialog top = new Dialog(flow.downloadScreen.context);
                    int limit;
                    limit = 0;
                    // The sheet uses the dialog_bottom_stream layout, and its window is then
                    // pinned to the bottom at full width and height.
                    WindowManager.LayoutParams win = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(limit, DialogFactory.initDialog(top, 1, R.layout.dialog_bottom_stream, false));
                    DialogWindowUtils.copyAttributes(top, win);
                    win.gravity = Gravity.BOTTOM;
                    win.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    win.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = top.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = top.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlex = top.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = top.findViewById(R.id.webCast);

                    MediaItem streamId = this.movie;

                    // Each row's listener holds this callback, the full list, the movie and the
                    // sheet, so a later tap can still reach them; only the easyplexPlayer row also
                    // gets placement.
                    vlc.setOnClickListener(new DialogActionListener(this, list, streamId, top, 10));
                    movie = this.movie;
                    mxPlayer.setOnClickListener(new PlayerActionClickListener(this, list, movie, top, 9));
                    movie = this.movie;
                    webCast.setOnClickListener(new DialogActionClickListener2(this, list, movie, top, 3));
                    movie = this.movie;
                    easyPlex.setOnClickListener(new StreamOptionClickListener(2, top, movie, this, listener.placement, list));

                    top.show();
                    // Window attributes are set after show(), and the show and set pair runs again
                    // once the close button is wired.
                    top.getWindow().setAttributes(win);
                    top.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(top, 14));
                    top.show();
                    top.getWindow().setAttributes(win);
                } else {
                    String link = list.get(0).url;
                    AdPlacement placement = listener.placement;
                    // Direct playback uses the first option's url and passes 0 as the third
                    // argument.
                    DownloadScreen.EpisodeHolder.startMoviePlayer(flow, movie, 0, placement, link);

                }
            }
        }
    }

    /**
     * Any resolution failure shows only a short toast, and nothing else is reset.
     */
    @Override
    public void onError() {
        Toast.makeText(parent.episodeHolder.downloadScreen.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
