/*
 * Handles a tap on one row of a stream option dialog. kind picks a branch, and that branch casts
 * target, source, payload and dialog to the types it expects. Most branches pass the option URL at
 * position, together with an episode or media item, to an AppUtils helper or an episode opener,
 * then hide the dialog. The constructors differ only in argument order and in whether kind is
 * passed in or fixed. A caller that pairs a kind with the wrong objects gets a ClassCastException
 * on click, not at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.sylario.ui.seriedetails.SerieDetailsHandler;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import app.listeners2.StreamQualityCallback;
import cast.CastManager;
import app.player.ui.EpisodesAdapter;
import app.player.ui.QualityListCallback;
import app.player.ui.SeasonAdapter;
import resolver.LinkResolver;
import app.stream.QualityPickerCallback;
import app.stream.StreamSourceCallback;
import app.util.AppUtils;
import app.episodes.Episode;
import episodes.Episode2;
import app.media.MediaItem;
import responses.CommentsResponse;
import streams.StreamOption;

import java.util.ArrayList;

// Shared click listener for stream option dialogs; kind selects the action.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Cases run from 0 to 8. Any other value, including the 9 set by the RadioButton constructor,
     * goes to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object payload;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it. That lets this field
     * hold a Dialog for the stream kinds or a RadioButton for kind 9.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Index of the tapped row. A value outside the stored list throws IndexOutOfBoundsException
     * when the click reads it, before any hide() runs.
     */
    public final int position;

    public ClickActionListener(Object target,
                               ArrayList<StreamOption> source, int position, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.position = position;
        this.payload = payload;
        this.dialog = dialog;
    }

    /**
     * Stores the same fields as the constructor above; only the parameter order differs. The
     * overloads resolve by where the int and ArrayList arguments sit.
     */
    public ClickActionListener(Object target,
                               Object payload, ArrayList<StreamOption> source, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Fixes kind to 7, so callers of this overload always reach the quality picker branch.
     */
    public ClickActionListener(QualityPickerCallback target, ArrayList<StreamOption> source, MediaItem payload, int position, Dialog dialog) {
        this.kind = 7;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Fixes kind to 9, which has no case of its own, so clicks go to the default branch. The three
     * RadioButtons fill source, payload and dialog.
     */
    public ClickActionListener(DialogMaker target, RadioButton source, RadioButton payload, RadioButton dialog, int position) {
        this.kind = 9;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Forwards all four stored objects, position and the clicked view unchanged. This
            // branch makes no hide() call itself.
            default -> DialogMaker.n((DialogMaker) target, (RadioButton) source, (RadioButton) payload,
                    (RadioButton) dialog, position, v);
            case 0 -> {
                // The holder reaches the context and settings provider through two outer links.
                var t = (AdController.AdControllerAction.ServerListItemHolder) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var episode = (Episode) payload;
                var d = (Dialog) dialog;

                AppUtils.castEpisodeStream(t.outer.outer.context,
                        streamOptions.get(position).url,
                        episode,
                        t.outer.outer.settingsProvider);

                // hide() takes the window off screen but keeps the Dialog and its views, so the
                // same dialog can be shown again.
                d.hide();
            }
            case 1 -> {
                var t = (ActionCallback) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var episode = (Episode) payload;
                var d = (Dialog) dialog;

                AppUtils.playEpisodeStream(t.action.outer.context,
                        streamOptions.get(position).url,
                        episode,
                        t.action.outer.settingsProvider);

                d.hide();
            }
            case 2 -> {
                var t = (QualityListCallback) target;
                var episode = (Episode2) payload;
                var streamOptions = (ArrayList<StreamOption>) source;
                var d = (Dialog) dialog;

                String streamId = streamOptions.get(position).url;

                EpisodesAdapter.EpisodeViewHolder.openPlayer(t.owner, episode, streamId);

                d.hide();
            }
            case 3 -> {
                var t = (SeasonAdapter.SeasonViewHolder.StreamOptionHolder) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var movie = (MediaItem) payload;
                var d = (Dialog) dialog;

                // This case and case 4 both use the first episode of the first group. A media item
                // with no groups or no episodes throws IndexOutOfBoundsException before the dialog
                // hides.
                AppUtils.startMxPlayer(t.outer.outer.context,
                        streamOptions.get(position).url,
                        movie.getGroups().get(0).getEpisodes().get(0),
                        t.outer.outer.settingsProvider);

                d.hide();
            }
            case 4 -> {
                var t = (CastManager.CastSessionListener.SourceListItemHolder) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var movie = (MediaItem) payload;
                var d = (Dialog) dialog;

                AppUtils.castEpisodeStream(t.outer.outer.context,
                        streamOptions.get(position).url,
                        movie.getGroups().get(0).getEpisodes().get(0),
                        t.outer.outer.settingsProvider);
                d.hide();
            }
            // Opens the selected stream for the episode in VLC, then hides the dialog.
            case 5 -> {
                var t = (StreamQualityCallback) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var episode = (Episode) payload;
                var d = (Dialog) dialog;

                AppUtils.downloadEpisodeStream(t.parent.outer.context,
                        streamOptions.get(position).url,
                        episode,
                        t.parent.outer.settingsProvider);

                d.hide();
            }
            // Sends the first episode in the response with the stream URL to Web Video Caster. With no
            // episodes, nothing plays and the dialog stays open.
            case 6 -> {
                // The activity and its settingsProvider are both reached through callback.
                var t = (SerieDetailsHandler) target;
                var watchTogetherResponse = (CommentsResponse) payload;
                var streamOptions = (ArrayList<StreamOption>) source;
                var d = (Dialog) dialog;

                for (var episode : watchTogetherResponse.getEpisodes()) {
                    AppUtils.startWebCast(t.callback.activity,
                            streamOptions.get(position).url,
                            episode,
                            t.callback.activity.settingsProvider);
                    d.hide();
                    break;
                }
            }
            case 7 -> {
                var t = (QualityPickerCallback) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var movie = (MediaItem) payload;
                var d = (Dialog) dialog;

                var settings = t.observer.outer.outer.settingsProvider;
                // Here the payload is a whole movie rather than an episode, and the link chosen by
                // position comes from movie.getVideoLinks().
                AppUtils.playMovieStream(t.observer.outer.outer.context,
                        streamOptions.get(0).url,
                        movie,
                        movie.getVideoLinks().get(position));
                d.hide();
            }
            case 8 -> {
                var t = (StreamSourceCallback) target;
                var streamOptions = (ArrayList<StreamOption>) source;
                var watchTogetherResponse = (CommentsResponse) payload;
                var d = (Dialog) dialog;

                // Takes the first episode of the response. An empty list throws before hide(),
                // leaving the dialog open.
                AppUtils.playEpisodeStream(t.observer.outer.outer.context,
                        streamOptions.get(position).url,
                        watchTogetherResponse.getEpisodes().get(0),
                        t.observer.outer.outer.settingsProvider);

                d.hide();
            }
        }
    }

}
