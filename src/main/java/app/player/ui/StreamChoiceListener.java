/*
 * Handles a tap on an entry of a stream-choice dialog and dispatches on kind to one of four
 * owners. Kind 0 goes to a movie quality picker, kind 1 to an episode source observer, kind 2 to a
 * cast session target, and every other kind to an episode details screen. Owner, data and items
 * are stored as Object and Parcelable and cast back in each branch, so callers must pair each kind
 * with its matching types. The tapped index i selects a Link or an Episode from items. Kinds 0 and
 * 2 cast to a connected session first; otherwise a player-choice setting of 1 opens a bottom
 * player-picker dialog, and any other value plays the link at once.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.cast.framework.Session;

import app.listeners.ChoiceActionClickListener;
import app.listeners.CloseClickListener;
import app.listeners.DismissClickListener3;
import app.listeners.MediaChoiceListener;
import app.listeners.MxPlayerStreamListener;
import app.listeners2.EpisodeQualityCallback;
import cast.CastManager;
import app.media.Movie;
import app.dialogs.DialogHelper;
import app.dialogs.DialogUtils;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import responses.CommentsResponse;
import links.Link;

import java.util.ArrayList;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0, 1 or 2 takes the default branch, which casts owner to
     * EpisodeQualityCallback.
     */
    public final int kind;
    public final Object owner;
    public final Parcelable data;
    public final Object items;

    public StreamChoiceListener(Object owner, Parcelable data, Object items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.items = items;
    }

    /**
     * Fixes kind to 3, so instances built this way always run the default branch of onClick.
     */
    public StreamChoiceListener(EpisodeQualityCallback owner, ArrayList items, MovieItem data) {
        this.kind = 3;
        this.owner = owner;
        this.items = items;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                MovieItem movie = (MovieItem) data;
                ArrayList streams = (ArrayList) items;
                MovieDetailsFragment outer = callback.handler.fragment;
                // The cast session is looked up through the fragment's context. A session that
                // exists but is not connected falls through to local playback.
                Session s = androidx.fragment.app.CastSessions.current(outer.context);
                if (s != null && s.isConnected()) {
                    // Casting uses the URL of the Link at position i, which must lie within the
                    // streams list or get throws IndexOutOfBoundsException.
                    MovieDetailsFragment.EpisodeItemHandler.castStream(callback.handler, movie, ((Link) streams.get(i)).url);
                } else {
                    MovieDetailsFragment exception = callback.handler.fragment;
                    // A player choice of 1 makes the user pick a player from a bottom dialog. Any
                    // other value skips the dialog and plays the tapped stream directly.
                    if (exception.appSettingsData.getSettings().getPlayerChoice() == 1) {
                        Dialog dialog = new Dialog(exception.context);
                        // The params are built from the window that DialogHelper.setUp prepares
                        // with the stream layout. They are then changed to gravity 80
                        // (Gravity.BOTTOM) and width and height -1 (MATCH_PARENT), so the sheet
                        // fills the window from the bottom.
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                DialogHelper.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogUtils.copyWindowAttributes(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        // Each player row, looked up by the ids vlc, mxPlayer, easyplexPlayer and
                        // webCast, gets a listener built from the same callback, streams, index,
                        // movie and dialog. The chosen player therefore receives the tapped stream
                        // and the dialog it came from, and the trailing number is passed to each
                        // listener unchanged.
                        LinearLayout label = dialog.findViewById(R.id.vlc);
                        LinearLayout players = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout links = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout release = dialog.findViewById(R.id.webCast);
                        label.setOnClickListener(new DialogOptionClickListener(callback, streams, i, movie, dialog, 0));
                        players.setOnClickListener(new ChoiceActionClickListener(callback, streams, i, movie, dialog, 1));
                        release.setOnClickListener(new MxPlayerStreamListener(callback, streams, i, movie, dialog, 1));
                        links.setOnClickListener(new DialogItemClickListener(callback, movie, streams, i, dialog, 0));
                        dialog.show();
                        // The adjusted params take effect only when set on the window here, after
                        // show.
                        dialog.getWindow().setAttributes(params);
                        // The close button gets its own listener holding the dialog it belongs to.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 8));

                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        MovieDetailsFragment.EpisodeItemHandler.playStream(callback.handler, movie, ((Link) streams.get(i)).url);
                    }
                }
                break;
            }
            case 1: {
                SourceObserver observer = (SourceObserver) owner;
                MovieItem movie2 = (MovieItem) data;
                CommentsResponse response = (CommentsResponse) items;
                EpisodesAdapter.EpisodeViewHolder holder = observer.owner;
                // The selected key is written to the adapter before any branch runs, so it records
                // the chosen episode even when the link opens in another activity.
                holder.outer.selectedKey = movie2.getKey();
                // Only the first season of the response is read, and i indexes its episodes. An
                // embed flag of 1 opens EmbedActivity with the episode link as the "link" extra,
                // and a resolvable flag of 1 resolves the episode before playing. Any other value
                // hands the raw link straight to the player. An empty season list or an index past
                // the episodes throws IndexOutOfBoundsException.
                if (((Episode) ((Season) response.getSeasons().get(0)).getEpisodes().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((Episode) ((Season) response.getSeasons().get(0)).getEpisodes().get(i)).getLink());
                    holder.outer.context.startActivity(intent);
                } else if (((Episode) ((Season) response.getSeasons().get(0)).getEpisodes().get(i)).getResolvable() == 1) {
                    EpisodesAdapter.EpisodeViewHolder.resolveAndPlay(holder, (episodes.Episode2) movie2);
                } else {
                    EpisodesAdapter.EpisodeViewHolder.openPlayer(holder, (episodes.Episode2) movie2, ((Episode) ((Season) response.getSeasons().get(0)).getEpisodes().get(i)).getLink());
                }
                break;
            }
            case 2: {
                // Follows the same flow as kind 0, but the session check uses the cast manager's
                // context and the player setting comes from its settingsProvider.
                CastManager.CastSessionListener.SessionTarget target = (CastManager.CastSessionListener.SessionTarget) owner;
                Movie movie3 = (Movie) data;
                ArrayList stream = (ArrayList) items;
                CastManager.CastSessionListener listener = target.listener;
                Session s = androidx.fragment.app.CastSessions.current(listener.manager.context);
                if (s != null && s.isConnected()) {
                    listener.castStream(movie3, ((Link) stream.get(i)).url);
                } else {
                    CastManager mediaRouteDialogFactory = listener.manager;
                    if (mediaRouteDialogFactory.settingsProvider.getSettings().getPlayerChoice() == 1) {
                        Dialog dialog = new Dialog(mediaRouteDialogFactory.context);
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                DialogHelper.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogUtils.copyWindowAttributes(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout label = dialog.findViewById(R.id.vlc);
                        LinearLayout players = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout links = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout release = dialog.findViewById(R.id.webCast);
                        // The rows get a different listener pairing than in kind 0: vlc gets
                        // MediaChoiceListener and easyplexPlayer gets MxPlayerStreamListener. Each
                        // row's behaviour therefore depends on which branch built the dialog.
                        label.setOnClickListener(new MediaChoiceListener(target, stream, i, movie3, dialog, 2));
                        players.setOnClickListener(new DialogOptionClickListener(target, stream, i, movie3, dialog, 2));
                        release.setOnClickListener(new ChoiceActionClickListener(target, stream, i, movie3, dialog, 7));
                        links.setOnClickListener(new MxPlayerStreamListener(target, movie3, stream, i, dialog, 8));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog, 6));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // Direct playback here also passes the movie's stream extra, which kind 0
                        // and the default branch do not.
                        listener.playStream(movie3, ((Link) stream.get(i)).url, movie3.getStreamExtra());
                    }
                }
                break;
            }
            default: {
                EpisodeQualityCallback callback3 = (EpisodeQualityCallback) owner;
                ArrayList streams3 = (ArrayList) items;
                MovieItem movie2 = (MovieItem) data;
                EpisodeDetailsActivity activity2 = callback3.activity;
                // This branch checks only the player-choice setting and never looks for a cast
                // session.
                if (activity2.settingsProvider.getSettings().getPlayerChoice() == 1) {
                    Dialog dialog = new Dialog(activity2);
                    // The dialog is set up inline: feature 1 (Window.FEATURE_NO_TITLE) drops the
                    // title bar, and setCancelable(false) stops back presses from closing it. The
                    // bt_close button is wired below for closing.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                    DialogUtils.copyWindowAttributes(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout label = dialog.findViewById(R.id.vlc);
                    LinearLayout players = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout links = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout release = dialog.findViewById(R.id.webCast);
                    label.setOnClickListener(new DialogOptionClickListener(callback3, streams3, i, movie2, dialog, 7));
                    players.setOnClickListener(new ChoiceActionClickListener(callback3, streams3, i, movie2, dialog, 12));
                    release.setOnClickListener(new MxPlayerStreamListener(callback3, streams3, i, movie2, dialog, 12));
                    links.setOnClickListener(new DialogItemClickListener(callback3, movie2, streams3, i, dialog, 8));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // With any player choice other than 1, the activity plays the Link at position
                    // i directly.
                    activity2.playStream(movie2, ((Link) streams3.get(i)).url);
                }
            }
        }
    }
}
