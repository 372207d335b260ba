/*
 * Handles a tap on one row of a player-choice sheet by passing a chosen video link to an external
 * app or to an in-app player. The constructor stores an owner, a source, a third slot and a row
 * position, and caseId decides how onClick casts them. Cases 0 and 1 build a VIEW intent aimed at
 * one fixed package, with title, poster and HTTP header extras, and open that package's store page
 * when it is missing. Cases 2 to 4 and the default hand the link to AppUtils helpers, and case 5
 * plays a link from the links list in the cast flow. Most cases then hide the sheet; case 1 never
 * does, because its third slot holds a MediaItem.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeStreamCallback;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import headers.HeaderBundles;
import dialogs.DialogWindowUtils;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.media.MediaItem;
import app.player.ui.SeasonAdapter;
import app.responses.StreamResponse;
import app.stream.DownloadScreen;
import app.stream.DownloadScreen.EpisodeHolder.SeriesCastListener;
import streams.StreamOption;
import app.util.AppUtils;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is set only by the general constructor.
     */
    public final int caseId;
    public final Object owner;
    /**
     * The data the link is read from: a StreamResponse, a StreamOption list, an Episode, a
     * MediaItem or a Movie, depending on caseId.
     */
    public final Object source;
    /**
     * Usually the sheet Dialog hidden after launch, but case 1 casts it to the MediaItem whose
     * title and poster fill the intent.
     */
    public final Object dialog;
    /**
     * The row index into whichever video or link list the case reads; it must be in range or get
     * throws.
     */
    public final int position;
    /** The resolved links of case 5. */
    public ArrayList links;


    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                final AnimeDetailsActivity.StreamHandler handler = (AnimeDetailsActivity.StreamHandler) owner;
                final StreamResponse response = (StreamResponse) source;
                final Dialog dialog = (Dialog) this.dialog;
                // The link always comes from the response's first episode, with position picking
                // among its videos; setting a package limits the intent to that one app, so a
                // missing app raises ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(response.getEpisodes().get(0).getVideos().get(position).getLink()), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", response.getEpisodes().get(0).getTitle());
                intent.putExtra("poster", response.getEpisodes().get(0).getPoster());
                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = handler.activity;
                // The same bundle goes under both the platform HTTP headers key and a plain
                // headers key, so it is available under either name.
                HeaderBundles.putHeader(activity.settingsManager, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // The sheet is hidden only after a successful start; when the app is missing
                    // the sheet stays open and the store page is tried.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // The player app is missing, open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        activity.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                return;
            }
            case 1: {
                final AnimeStreamCallback _self = (AnimeStreamCallback) owner;
                ArrayList<StreamOption> links = (ArrayList<StreamOption>) source;
                final MediaItem anime = (MediaItem) dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Here position indexes the StreamOption list, not an episode's videos.
                intent.setDataAndType(Uri.parse(links.get(position).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", anime.getTitle());
                // The Bundle returned here collects the Referer and User-Agent headers that are
                // attached below.
                Bundle bundle = DialogWindowUtils.putExtraWithBundle(intent, "poster", anime.getPosterPath());
                AnimeDetailsActivity.StreamHandler handler = _self.handler;
                HeaderBundles.putHeader(handler.activity.settingsManager, bundle, "Referer");
                AnimeDetailsActivity activity = handler.activity;
                // This user agent comes from the app settings, not from PlayerPrefs.
                bundle.putString("User-Agent", activity.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // Nothing is hidden after launch because this case holds no Dialog.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The player app is missing, open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        activity.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                return;
            }
            case 2: {
                // Only the outer controller's context and settings are used from the owner.
                final AdController _self = ((AdController.AdControllerAction) owner).outer;
                final Episode episode = (Episode) source;
                final Dialog dialog = (Dialog) this.dialog;

                AppUtils.openInVlc(
                        _self.context,
                        episode.getVideos().get(position).getLink(),
                        episode,
                        _self.settingsManager
                );

                dialog.hide();
            }
            return;
            case 3: {
                SeasonAdapter.SeasonViewHolder _self = (SeasonAdapter.SeasonViewHolder) owner;
                MediaItem media = (MediaItem) source;
                Dialog dialog = (Dialog) this.dialog;
                // Always takes the first episode of the first season, so the media needs at least
                // one season holding at least one episode; position then picks among that
                // episode's videos.
                Episode episode = media.getSeasons().get(0).getEpisodes().get(0);
                final SeasonAdapter _selfAdapter = _self.outer;
                final List<CartEntry> items = episode.getVideos();
                AppUtils.openInExternalPlayer(
                        _selfAdapter.context,
                        items.get(position).getLink(),
                        episode,
                        _selfAdapter.settingsManager
                );
                dialog.hide();
            }
            return;
            case 4: {
                final SerieDetailsActivity.StreamHandler handler = (SerieDetailsActivity.StreamHandler) owner;
                final StreamResponse response = (StreamResponse) source;
                final Dialog dialog = (Dialog) this.dialog;
                // The body runs at most once because it breaks after the first pass; the link
                // comes from the first episode's videos, and an empty episode list opens nothing
                // and leaves the sheet shown.
                for (Episode episode : response.getEpisodes()) {
                    String link = response.getEpisodes().get(0).getVideos().get(position).getLink();
                    SerieDetailsActivity activity = handler.activity;
                    AppUtils.openInVlc(activity, link, episode, activity.settingsManager);
                    dialog.hide();
                    break;
                }
            }
            return;
            case 5: {
                // The in-app player row of a cast row's source sheet: the picked link plays with
                // the movie's backdrop, as the sheet's no-chooser path does.
                cast.CastManager.CastSessionListener listener = ((cast.CastManager.CastSessionListener.SourceListItemHolder) owner).listener;
                app.media.Movie movie = (app.media.Movie) source;
                // Each element is cast to links.Link, so the list must hold that type even though
                // the field is a raw ArrayList.
                listener.playStream(movie, ((links.Link) links.get(position)).url, movie.getBackdropPath());
                ((Dialog) this.dialog).hide();
            }
            return;
            // Any caseId other than 0 to 5 lands here.
            default: {
                // Opens the first episode's video at position with openInExternalPlayer, reaching
                // context and settings through the listener's outer EpisodeHolder and then its own
                // outer object.
                SeriesCastListener listener = (SeriesCastListener) owner;
                StreamResponse response = (StreamResponse) source;
                final Dialog dialog = (Dialog) this.dialog;
                DownloadScreen.EpisodeHolder holder = listener.outer;
                AppUtils.openInExternalPlayer(
                        holder.outer.context,
                        response.getEpisodes().get(0).getVideos().get(position).getLink(),
                        response.getEpisodes().get(0),
                        holder.outer.settingsManager
                );
                dialog.hide();
            }
        }
    }


    /** A cast row's source sheet (case 5): links holds the resolved links position indexes. */
    public PlayerChoiceClickListener(cast.CastManager.CastSessionListener.SourceListItemHolder holder, app.media.Movie movie,
                                     ArrayList links, int position, Dialog dialog) {
        // Delegates with caseId 5, then sets links, which the general constructor leaves null.
        this(position, 5, holder, movie, dialog);
        this.links = links;
    }

    /**
     * Argument order differs from field order: i becomes position and b becomes caseId; links
     * stays null for every case built this way.
     */
    public PlayerChoiceClickListener(int i, int b, Object caster, Object cast, Object o) {
        this.caseId = b;
        this.owner = caster;
        this.source = cast;
        this.position = i;
        this.dialog = o;
    }
}
