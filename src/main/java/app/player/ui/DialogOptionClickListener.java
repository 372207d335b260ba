/*
 * Handles a tap on one link option in a dialog. It reads the chosen link's URL from list at index,
 * calls an AppUtils launcher with the context and settings provider of the screen that owns the
 * dialog, and then hides the dialog. The three constructors fill the same final fields: the first
 * fixes caseId to 4, the second fixes it to 5, and the third takes it from the caller. In onClick,
 * caseId decides how source and data are cast, so each caseId must come with the matching owner
 * and data types or the tap throws ClassCastException.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import cast.CastManager;
import app.listeners2.CheckoutDialog;
import app.listeners2.StreamQualityCallback;
import app.listeners2.EpisodeQualityCallback;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import responses.CommentsResponse;
import links.Link;
import app.media.MediaItem;
import app.model.season.SeasonGroup;
import app.links.StreamLink;
import resolver.LinkResolver;
import settings.SettingsProvider;
import app.stream.StreamQualityPicker;
import app.util.AppUtils;

/**
 * Click listener for a link option in a dialog; {@code caseId} selects the screen it was created for.
 */
public final class DialogOptionClickListener
        implements View.OnClickListener
{
    /**
     * Values 0 to 7 each have a case. Any other value skips the switch and runs the
     * StreamQualityPicker path after it.
     */
    public final int caseId;
    /**
     * Cast per caseId to a callback or holder whose outer chain leads to the context and
     * settingsProvider.
     */
    public final LinkResolver.ActionHolder source;
    /**
     * Raw list of Link objects. Reading it through ArrayList<Link> inserts a cast, so a non-Link
     * element fails only when its url is read.
     */
    public final ArrayList list;
    /**
     * Depending on caseId, this is a media item, movie, season, episode or comments response.
     */
    public final Object data;
    /**
     * Usually an index into list. Case 4 also uses it for the stream links, and case 5 passes
     * it to openEpisode.
     */
    public final int index;
    /**
     * Hidden only after a launch call returns. An exception earlier in a case leaves it on screen.
     */
    public final Dialog dialog;

    /**
     * Both links and the media's stream links need an entry at position, or case 4 throws
     * IndexOutOfBoundsException.
     */
    public DialogOptionClickListener(
            CastManager.CastSessionListener.CastPlayHolder owner,
            ArrayList links,
            MediaItem media,
            int position,
            Dialog dialog
    )
    {
        caseId=4;
        source=owner;
        list=links;
        data=media;
        index=position;
        this.dialog=dialog;
    }

    /**
     * Each case returns right after hiding the dialog, which keeps the code after the switch from
     * running for the cases 0 to 7.
     */
    @Override
    public final void onClick(View view)
    {
        switch (caseId)
        {
            case 0:
            {
                QualityPickerCallback callback = (QualityPickerCallback) source;
                MovieItem movie = (MovieItem) data;
                ArrayList<Link> links = list;
                int position = index;

                MovieDetailsFragment.EpisodeItemHandler handler = callback.host;
                // With three links and index 2, the third entry's URL is launched. With index 3,
                // get throws before the dialog is hidden.
                AppUtils.startVlcPlayer(handler.outer.context,links.get(position).url, movie,handler.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 1:
            {
                QualityCallback callback = (QualityCallback) source;
                MediaItem media = (MediaItem) data;
                ArrayList<Link> links = list;
                int position = index;

                SeasonAdapter.SeasonViewHolder holder = callback.holder;
                // Cases 1 to 3 take the first season of the first season group, so media with no
                // season group, or an empty one, throws here.
                AppUtils.loadEpisodeLink(holder.outer.context,links.get(position).url,
                        (Season) ((SeasonGroup) media.getSeasonGroups().get(0)).getSeasons().get(0),
                        holder.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 2:
            {
                CastManager.CastSessionListener.CastItemHolder itemHolder = (CastManager.CastSessionListener.CastItemHolder) source;
                MediaItem media = (MediaItem) data;
                ArrayList<Link> links = list;
                int position = index;

                CastManager.CastSessionListener listener = itemHolder.host;
                AppUtils.startMxPlayer(listener.outer.context,links.get(position).url,
                        (Season) ((SeasonGroup) media.getSeasonGroups().get(0)).getSeasons().get(0),
                        listener.outer.settingsProvider);
                dialog.hide();
                return;
            }

            // Here the session listener is selectHolder.outer, while case 2 reaches it through
            // itemHolder.host.
            case 3:
            {
                CastManager.CastSessionListener.CastSelectHolder selectHolder = (CastManager.CastSessionListener.CastSelectHolder) source;
                MediaItem media = (MediaItem) data;
                ArrayList<Link> links = list;
                int position = index;

                CastManager.CastSessionListener listener = selectHolder.outer;
                AppUtils.startWebCast(listener.outer.context,links.get(position).url,
                        (Season) ((SeasonGroup) media.getSeasonGroups().get(0)).getSeasons().get(0),
                        listener.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 4:
            {
                CastManager.CastSessionListener.CastPlayHolder playHolder = (CastManager.CastSessionListener.CastPlayHolder) source;
                MediaItem media = (MediaItem) data;
                ArrayList<Link> links = list;
                int position = index;

                CastManager.CastSessionListener listener = playHolder.outer;
                Context context = listener.outer.context;
                // Plays the link at position.
                String url = links.get(position).url;
                SettingsProvider settingsProvider = listener.outer.settingsProvider;
                StreamLink streamLink = (StreamLink) media.getStreamLinks().get(position);
                AppUtils.playMediaLink(context,url,media,settingsProvider);
                dialog.hide();
                return;
            }

            // Always takes the first link and the first episode of the season. Index goes to
            // openEpisode only as the position.
            case 5:
            {
                CheckoutDialog.AdStatus.CheckoutItemHolder itemHolder = (CheckoutDialog.AdStatus.CheckoutItemHolder) source;
                Season season = (Season) data;
                int position = index;
                // An empty list, or a season with no episodes, throws before openEpisode is
                // reached.
                String url = ((Link) list.get(0)).url;
                Episode episode = (Episode) season.getEpisodes().get(0);
                CheckoutDialog.AdStatus status = itemHolder.outer;
                status.openEpisode(position,season,episode, url);
                dialog.hide();
                return;
            }

            case 6:
            {
                StreamQualityCallback linkHolder = (StreamQualityCallback) source;
                Episode episode = (Episode) data;
                ArrayList<Link> links = list;
                CheckoutDialog.AdStatus status = linkHolder.parent;
                AppUtils.startWebCast(status.outer.context,links.get(index).url,episode,status.outer.settingsProvider);
                dialog.hide();
                return;
            }

            case 7:
            {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) source;
                MovieItem movie = (MovieItem) data;
                int position = index;
                ArrayList<Link> links = list;
                String url = links.get(position).url;
                // The activity serves as both the launch context and the source of the settings
                // provider.
                EpisodeDetailsActivity activity = callback.activity;
                AppUtils.startVlcPlayer(activity,url,movie,activity.settingsProvider);
                dialog.hide();
                return;
            }
        }

        // Runs for any caseId outside 0 to 7. Data must be a CommentsResponse with at least one
        // season.
        StreamQualityPicker picker = (StreamQualityPicker) source;
        CommentsResponse response = (CommentsResponse) data;
        ArrayList<Link> links = list;
        int position = index;

        // observer.outer.outer climbs two levels to the object that holds context and
        // settingsProvider.
        var observer = picker.observer;
        AppUtils.loadEpisodeLink(observer.outer.outer.context,links.get(position).url,
                (Season) response.getSeasons().get(0),observer.outer.outer.settingsProvider);
        dialog.hide();
    }

    /**
     * Case 5 reads only the first link, so links needs just one entry.
     */
    public DialogOptionClickListener(
            CheckoutDialog.AdStatus.CheckoutItemHolder owner,
            Season season,
            int position,
            ArrayList links,
            Dialog dialog
    )
    {
        caseId=5;
        source=owner;
        data=season;
        index=position;
        list=links;
        this.dialog=dialog;
    }

    /**
     * Serves every caseId other than the fixed 4 and 5. The owner and data must match the types
     * that the chosen caseId's branch casts to.
     */
    public DialogOptionClickListener(LinkResolver.ActionHolder owner,
                                     ArrayList links,
                                     int position,
                                     Object data,
                                     Dialog dialog,
                                     int caseId)
    {
        this.caseId=caseId;
        source=owner;
        list=links;
        index=position;
        this.data=data;
        this.dialog=dialog;
    }

}
