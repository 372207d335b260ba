/*
 * Handles a click on an item of a selection list. The mode field decides how the generic owner,
 * data and extra objects are cast. Mode 0 handles a quality choice from QualitySelectionCallback.
 * Depending on a settings flag, it opens a bottom dialog of player choices or plays the chosen
 * link at once. Any other mode handles a video choice for a SeasonAdapter holder: it stores the
 * video's header and user agent, then opens an embed, shows the player dialog, starts the player
 * or casts. In both paths, which is the index of the chosen entry in the list that was shown.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import links.Link;
import listeners.DismissListener;
import app.listeners.ItemActionClickListener;
import app.listeners.StreamClickListener;
import app.media.Movie;
import series.MovieItem;
import util.AppConfig;
import app.util.AppUtils;

public final class QualityDialogClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Mode 0: QualitySelectionCallback; any other mode: SeasonAdapter.SeasonViewHolder.
     */
    public final Object owner;
    /**
     * Mode 0: list of Link entries; any other mode: the Movie whose videos list was offered.
     */
    public final Object data;
    /**
     * Mode 0: the MovieItem episode; any other mode: a CastSession that may be null.
     */
    public final Object extra;
    public final int mode;

    public QualityDialogClickListener2(int mode, Object owner, Object data, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                QualitySelectionCallback self = (QualitySelectionCallback) owner;
                ArrayList items = (ArrayList) data;
                MovieItem item = (MovieItem) extra;
                EpisodesAdapter.EpisodeViewHolder parent = self.parent;
                // A showPlayerDialog value of 1 offers a full-screen bottom dialog of player
                // choices; any other value plays the chosen link at once.
                if (parent.adapter.appConfig.getSettings().getShowPlayerDialog() == 1) {
                    Dialog video_player_dialog = new Dialog(parent.adapter.context);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogFactory.prepare(video_player_dialog,
                            Window.FEATURE_NO_TITLE,
                            R.layout.dialog_bottom_stream,
                            false));
                    DialogWindowUtils.copyAttributes(video_player_dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = video_player_dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = video_player_dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = video_player_dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout cast = video_player_dialog.findViewById(R.id.webCast);
                    // Each option gets the chosen index, the item, the dialog and the link list,
                    // so whichever player is picked receives the same selected link.
                    vlc.setOnClickListener(new StreamClickListener(self, items, which, item, video_player_dialog, 3));
                    mxPlayer.setOnClickListener(new DialogItemClickListener(self, items, which, item, video_player_dialog, 2));
                    cast.setOnClickListener(new ActionClickListener2(which, 1, video_player_dialog, item, self, items));
                    easyplexPlayer.setOnClickListener(new ItemActionClickListener(which, 3, video_player_dialog, item, self, items));
                    video_player_dialog.show();
                    video_player_dialog.getWindow().setAttributes(layoutParams);

                    //click close button

                    video_player_dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissListener(video_player_dialog, 4));

                    video_player_dialog.show();
                    video_player_dialog.getWindow().setAttributes(layoutParams);

                } else {

                    // Plays the URL of the Link at the clicked index; the list entry must be a
                    // Link.
                    parent.playInEasyPlex(0, (episodes.Episode2) item, ((Link) items.get(which)).url);
                }
            }
            break;
            default: {
                // The mode 0 branch ends in break, so only other modes reach here.
                SeasonAdapter.SeasonViewHolder self = (SeasonAdapter.SeasonViewHolder) owner;
                Movie movie = (Movie) data;
                CastSession castSession = (CastSession) extra;
                // Header and user agent are written to static AppConfig fields only when
                // non-empty, so an empty value leaves the previous video's setting in place.
                if (movie.getVideos().get(which).getHeader() != null && !movie.getVideos().get(which).getHeader().isEmpty()) {
                    AppConfig.header = movie.getVideos().get(which).getHeader();
                }

                if (movie.getVideos().get(which).getUserAgent() != null && !movie.getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = movie.getVideos().get(which).getUserAgent();
                }

                // An embed flag of 1 takes the embed path before any cast or player-dialog check.
                if (movie.getVideos().get(which).getEmbed() == 1) {
                    self.openEmbed(movie.getVideos().get(which).getLink());
                } else {

                    // A null or disconnected cast session plays locally; a connected one sends the
                    // link to the cast device.
                    if (castSession == null || !castSession.isConnected()) {


                        // A showPlayerDialog value of 1 lets the user pick a player for this
                        // video; otherwise AppUtils starts the default player directly.
                        if (self.adapter.settingsManager.getSettings().getShowPlayerDialog() == 1) {

                            String video = movie.getVideos().get(which).getLink();
                            self.showPlayerDialog(movie.getVideos().get(which).getServer(), movie, movie.getVideos().get(which), video);

                        } else {

                            AppUtils.startPlayer(self.adapter.context, movie, movie.getVideos().get(which).getLink(), movie.getVideos().get(which));
                        }

                    } else {
                        self.castStream(movie, movie.getVideos().get(which).getLink());
                    }

                }
            }
            break;
        }
    }
}
