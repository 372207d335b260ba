/*
 * One dialog item click handler serves three dialogs, chosen by mode, and casts three untyped
 * slots to whatever that mode needs. Mode 0 handles an episode source list: it copies the source's
 * header and user agent into static AppConfig fields and records the episode id. It then opens the
 * embed activity, resolves, casts, offers a player picker or plays. Mode 1 applies a playback
 * speed and updates the speed label, and any other mode handles a cast source list of Links.
 * Passing objects of the wrong types for the chosen mode makes onClick throw ClassCastException.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import cast.CastManager;
import app.controller.PlayerController;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import links.Link;
import app.listeners.ClickActionListener;
import app.listeners.DialogClickListener;
import app.listeners.MxPlayerStreamListener;
import app.listeners.ItemChoiceClickListener;
import app.listeners.PlayerChoiceClickListener;
import app.listeners.StreamClickListener;
import app.media.Movie;
import resolver.LinkResolver;
import responses.CommentsResponse;
import app.speed.PlaybackSpeedMenu;
import playback.PlayerData;
import util.AppConfig;

public final class StreamSelectListener implements DialogInterface.OnClickListener {
    /**
     * Any value other than 0 or 1 falls into the cast-source branch, so an unexpected mode is not
     * rejected.
     */
    public final int mode;
    /**
     * Slot contents by mode. Mode 0 holds StreamResultCallback, CommentsResponse and MovieItem.
     * Mode 1 holds PlaybackSpeedMenu, a list of speed values and a list of labels. Any other mode
     * holds SourceListItemHolder, Movie and a list of Links.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        // The mode tells which dialog this listener was attached to
        switch (currentMode) {
            case 0:
                StreamResultCallback streamResultCallback = (StreamResultCallback) first;
                CommentsResponse commentsResponse = (CommentsResponse) second;
                MovieItem movieItem = (MovieItem) third;
                // Header and user agent are written only when non-empty. A source without them
                // leaves whatever values an earlier selection stored in the static AppConfig
                // fields.
                if (((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getHeader() != null
                        && !((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getHeader().isEmpty()) {
                    AppConfig.header = ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getHeader();
                }
                if (((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getUserAgent() != null
                        && !((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getUserAgent();
                }
                MovieDetailsFragment.EpisodeItemHandler episodeItemHandler = streamResultCallback.owner;
                // The episode id is stored on the fragment before any playback path runs, so every
                // branch below sees the new value.
                episodeItemHandler.fragment.currentEpisodeId = movieItem.getEpisodeId();
                int embed = ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getEmbed();
                MovieDetailsFragment fragment = episodeItemHandler.fragment;
                // Checks run in a fixed order: embed, then resolvable, then cast, then chooser. A
                // source flagged as both embed and resolvable therefore opens in the embed
                // activity.
                if (embed == 1) {
                    Intent intent = new Intent(fragment.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getLink());
                    fragment.context.startActivity(intent);
                } else if (((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getResolvable() == 1) {
                    String link = ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getLink();
                    // A new resolver is created for each click. Its callback is set before resolve
                    // so the result reaches a QualityPickerCallback built with this handler and
                    // item.
                    LinkResolver linkResolver = new LinkResolver(fragment.context);
                    linkResolver.callback = new QualityPickerCallback(episodeItemHandler, movieItem);
                    linkResolver.resolve(link);
                } else {
                    // Casting is tried only for sources that are neither embed nor resolvable, and
                    // only when the session is connected.
                    Session session = androidx.fragment.app.CastSessions.current(fragment.context);
                    if (session != null && session.isConnected()) {
                        MovieDetailsFragment.EpisodeItemHandler.startCast(episodeItemHandler, movieItem,
                                ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getLink());
                    } else if (fragment.settingsManager.getSettings().getStreamPlayerChooser() == 1) {
                        // Let the user pick the player in a bottom dialog
                        Dialog dialog = new Dialog(fragment.context);
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                ViewFactory.setUpContent(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogUtils.applyWindowAttributes(dialog, params);
                        // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // All four buttons receive the same callback, response, which index, item
                        // and dialog, so each one acts on the source the user tapped.
                        linearLayout.setOnClickListener(new StreamClickListener(streamResultCallback, commentsResponse, which, movieItem, dialog, 2));
                        linearLayout2.setOnClickListener(new MxPlayerStreamListener(streamResultCallback, commentsResponse, which, movieItem, dialog, 2));
                        linearLayout4.setOnClickListener(new DialogItemClickListener(streamResultCallback, commentsResponse, which, movieItem, dialog, 1));
                        linearLayout3.setOnClickListener(new ActionClickListener2(streamResultCallback, movieItem, commentsResponse, which, dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog, 4, dialog.findViewById(R.id.bt_close), params);
                    } else {
                        MovieDetailsFragment.EpisodeItemHandler.playStream(episodeItemHandler, movieItem,
                                ((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(which)).getLink());
                    }
                }
                // Each case returns instead of breaking, so no case falls through into the next.
                return;
            case 1:
                PlaybackSpeedMenu speedMenu = (PlaybackSpeedMenu) first;
                ArrayList arrayList = (ArrayList) second;
                ArrayList arrayList2 = (ArrayList) third;
                PlaybackParameters current = speedMenu.player.getPlaybackParameters();
                // Only the speed changes, and pitch is carried over from the current parameters.
                // Both lists are read at the same index, so with speeds [0.5, 1.0, 1.5], a which
                // of 2 sets 1.5 and takes the label at position 2.
                PlaybackParameters updated = new PlaybackParameters((Float) arrayList.get(which), current.pitch);
                speedMenu.player.setPlaybackParameters(updated);
                PlayerController controller = speedMenu.activity.getPlayerController();
                String speedTitle = androidx.lifecycle.OutlinedHelpers.join(new StringBuilder("Speed ("), (String) arrayList2.get(which), ")");
                ((PlayerData) controller).speedLabel.set(speedTitle);
                // The speed dialog is closed explicitly once the new value has been applied.
                dialogInterface.dismiss();
                return;
            default:
                CastManager.CastSessionListener.SourceListItemHolder sourceListItemHolder = (CastManager.CastSessionListener.SourceListItemHolder) first;
                Movie movie = (Movie) second;
                ArrayList arrayList3 = (ArrayList) third;
                CastManager.CastSessionListener castSessionListener = sourceListItemHolder.listener;
                // The session is read from the cast manager's context at click time.
                Session session2 = androidx.fragment.app.CastSessions.current(castSessionListener.manager.context);
                if (session2 != null && session2.isConnected()) {
                    // A connected session sends the tapped Link's url to startCast. Otherwise the
                    // chooser setting picks between the bottom picker and playStream.
                    castSessionListener.startCast(movie, ((Link) arrayList3.get(which)).url);
                } else {
                    CastManager castManager = castSessionListener.manager;
                    if (castManager.settingsManager.getSettings().getStreamPlayerChooser() == 1) {
                        // Let the user pick the player in a bottom dialog
                        Dialog dialog2 = new Dialog(castManager.context);
                        WindowManager.LayoutParams params2 = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                ViewFactory.setUpContent(dialog2, 1, R.layout.dialog_bottom_stream, false));
                        DialogUtils.applyWindowAttributes(dialog2, params2);
                        params2.gravity = 80;
                        params2.width = -1;
                        params2.height = -1;
                        LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                        LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout8 = (LinearLayout) dialog2.findViewById(R.id.webCast);
                        linearLayout5.setOnClickListener(new ItemChoiceClickListener(sourceListItemHolder, arrayList3, which, movie, dialog2, 7));
                        linearLayout6.setOnClickListener(new DialogClickListener(sourceListItemHolder, arrayList3, which, movie, dialog2, 5));
                        linearLayout8.setOnClickListener(new ClickActionListener(sourceListItemHolder, arrayList3, which, movie, dialog2, 4));
                        linearLayout7.setOnClickListener(new PlayerChoiceClickListener(sourceListItemHolder, movie, arrayList3, which, dialog2));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(params2);
                        com.applovin.exoplayer2.a.p0_2.g(dialog2, 19, dialog2.findViewById(R.id.bt_close), params2);
                    } else {
                        // Direct play passes the movie's backdrop along with the url. The Link's
                        // label is not used in this branch.
                        castSessionListener.playStream(movie, ((Link) arrayList3.get(which)).url, movie.getBackdropPath());
                    }
                }
                return;
        }
    }

    /**
     * Arguments are stored without checks, so a type mismatch only shows up as ClassCastException
     * when an item is tapped.
     */
    public StreamSelectListener(int i, Object first, Object second, Object third) {
        this.mode = i;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }
}
