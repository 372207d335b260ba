/*
 * Opens a stream URL chosen in a picker dialog, then hides that dialog. The type code set at
 * construction picks one branch of onClick. That branch casts holder and item to the classes it
 * expects and takes the StreamOption at position in options. It then passes that URL, an episode
 * taken from item, and a context and settings object reached through holder to one AppUtils
 * opener. All fields are final and set once, so each instance serves one row of one dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsHandler;

import app.player.ui.QualityListCallback;
import app.player.ui.SeasonAdapter;
import app.stream.StreamSourceCallback;
import cast.CastManager;
import app.episodes.Episode;
import episodes.EpisodeStream;
import app.media.MediaItem;
import resolver.LinkResolver;
import responses.CommentsResponse;
import streams.StreamOption;
import app.util.AppUtils;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick: 0 to 6 pick their own cases, and every other value,
     * negative ones included, falls to the default case.
     */
    public final int type;
    /**
     * Source of the context and settings; its runtime class has to match the type, or the cast in
     * onClick throws ClassCastException.
     */
    public final LinkResolver.ActionHolder holder;
    public final Object item;
    /**
     * List of StreamOption entries indexed by position; a position outside its size throws
     * IndexOutOfBoundsException before the dialog is hidden.
     */
    public final ArrayList options;
    public final int position;
    public final Dialog dialog;

    /**
     * Fixes the type at 6, which reads the handler as a SerieDetailsHandler and the wrapper as a
     * CommentsResponse whose episodes are walked.
     */
    public DialogClickListener(SerieDetailsHandler handler, CommentsResponse wrapper, ArrayList src, int index, Dialog dialog) {
        this.type = 6;
        this.holder = handler;
        this.item = wrapper;
        this.options = src;
        this.position = index;
        this.dialog = dialog;
    }

    /**
     * General form: the caller passes the type last and must pair it with a holder and an item of
     * the classes that case casts to.
     */
    public DialogClickListener(LinkResolver.ActionHolder holder, ArrayList src, int index, Object item, Dialog dialog, int i) {
        this.type = i;
        this.holder = holder;
        this.options = src;
        this.position = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                // Context and settings are reached through the server holder's enclosing action
                // and that action's outer object.
                AdController.AdControllerAction.ServerListItemHolder serverHolder = (AdController.AdControllerAction.ServerListItemHolder) this.holder;
                Episode episode = (Episode) this.item;
                AdController.AdControllerAction action = serverHolder.outer;
                // Example: with position 2, the URL of options.get(2) is opened in the app
                // together with the episode held in item.
                AppUtils.openStream(
                    action.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    episode,
                    action.outer.settingsProvider);
                this.dialog.hide();
                return;
            }

            case 1: {
                ActionCallback callback = (ActionCallback) this.holder;
                Episode episode = (Episode) this.item;
                AppUtils.openStreamExternally(
                    callback.owner.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    episode,
                    callback.owner.outer.settingsProvider);
                this.dialog.hide();
                return;
            }

            case 2: {
                QualityListCallback qualityCallback = (QualityListCallback) this.holder;
                EpisodeStream segment = (EpisodeStream) this.item;
                // Unlike the other cases, this one passes appConfig rather than settingsProvider,
                // and the item is an EpisodeStream.
                AppUtils.openEpisodeStream(
                    qualityCallback.owner.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    segment,
                    qualityCallback.owner.outer.appConfig);
                this.dialog.hide();
                return;
            }

            case 3: {
                app.player.ui.IndexedQualityCallback qualityCallback = (app.player.ui.IndexedQualityCallback) this.holder;
                MediaItem source = (MediaItem) this.item;
                // Plays the first episode of the first season; an empty season or episode list
                // throws before the dialog hides.
                AppUtils.openStreamInPlayer(
                    qualityCallback.holder.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    source.getSeasons().get(0).getEpisodes().get(0),
                    qualityCallback.holder.outer.settingsProvider);
                this.dialog.hide();
                return;
            }

            case 4: {
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder avgHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) this.holder;
                MediaItem episode = (MediaItem) this.item;
                // Makes the same first-season, first-episode choice as case 3, but opens it
                // externally.
                AppUtils.openStreamExternally(
                    avgHolder.outer.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    episode.getSeasons().get(0).getEpisodes().get(0),
                    avgHolder.outer.outer.settingsProvider);
                this.dialog.hide();
                return;
            }

            case 5: {
                CastManager.CastSessionListener.SourceListItemHolder avgHolder = (CastManager.CastSessionListener.SourceListItemHolder) this.holder;
                MediaItem source = (MediaItem) this.item;
                AppUtils.openStream(
                    avgHolder.outer.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    source.getSeasons().get(0).getEpisodes().get(0),
                    avgHolder.outer.outer.settingsProvider);
                this.dialog.hide();
                return;
            }

            case 6: {
                SerieDetailsHandler serieHandler = (SerieDetailsHandler) this.holder;
                CommentsResponse<?> episodes = (CommentsResponse<?>) this.item;
                // The first episode is opened externally with the URL. With an empty episode list
                // nothing opens and the dialog stays shown.
                for (Episode episode : episodes.getEpisodes()) {
                    SerieDetailsActivity.StreamCallback streamCallback = serieHandler.callback;
                    AppUtils.openStreamExternally(
                        streamCallback.activity,
                        ((StreamOption) this.options.get(this.position)).url,
                        episode,
                        streamCallback.activity.settingsProvider);
                    this.dialog.hide();
                    break;
                }
                return;
            }

            // Reached for type 7 and above or any negative type; item must be a CommentsResponse
            // with at least one episode, or get(0) throws.
            default: {
                StreamSourceCallback adapter = (StreamSourceCallback) this.holder;
                CommentsResponse episodes = (CommentsResponse) this.item;
                AppUtils.openStreamExternally(
                    adapter.resultObserver.outer.outer.context,
                    ((StreamOption) this.options.get(this.position)).url,
                    episodes.getEpisodes().get(0),
                    adapter.resultObserver.outer.outer.settingsProvider);
                this.dialog.hide();
            }
        }
    }
}
