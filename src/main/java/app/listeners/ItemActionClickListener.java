/*
 * Runs the action for one choice picked in a selection dialog. The integer kind, either fixed by a
 * constructor or passed in, picks one of eleven branches in onClick. Each branch casts target,
 * payload and items to the types it expects. Most branches read the StreamOption URL at position
 * from items and hand it to a player, an activity or a callback, and ten of the eleven then hide
 * the dialog unconditionally. The three Object fields are only checked by those casts, so a kind
 * paired with the wrong objects fails at click time with a ClassCastException, not at
 * construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallbackWithDialog;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.episodes.Episode;
import entities.EpisodeVideo;
import app.episodes.StreamItem;
import app.extras.IntentExtras;
import headers.HeaderBundles;
import app.links.LinkCallback;
import media.AdPlacement;
import app.media.MediaItem;
import app.player.ui.EpisodeLinkCallback;
import app.player.ui.EpisodeStreamCallback;
import app.player.ui.EpisodesAdapter;
import app.player.ui.SeasonAdapter;
import app.player.ui.StreamLinkCallback;
import resolver.LinkResolver;
import app.responses.EpisodesResponse;
import seasons.Season;
import settings.SettingsProvider;
import app.stream.DownloadScreen;
import app.stream.MediaLinkCallback;
import app.stream.PlayLinkCallback;
import app.stream.SeasonEpisodeLinkCallback;
import streams.StreamOption;
import app.util.AppUtils;
import app.videos.VideoLink;

import java.util.ArrayList;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * The object whose method, or whose owner's context and settings, the chosen branch uses; its
     * real type depends on kind.
     */
    public final Object target;
    public final Object payload;
    /**
     * For most kinds a list of StreamOption; for kinds 6 and 7 it holds a MediaItem instead.
     */
    public final Object items;
    public final int position;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick; any value outside 0 to 9 reaches the default branch, which
     * expects a SeasonEpisodeLinkCallback target and an EpisodesResponse payload.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                AnimeQualityCallbackWithDialog callback = (AnimeQualityCallbackWithDialog) target;
                ArrayList options = (ArrayList) items;
                MediaItem details = (MediaItem) payload;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The chosen option's URL is sent with a generic video type, and setPackage limits
                // the intent to one player app, so the store fallback below runs when that app is
                // missing.
                intent.setDataAndType(Uri.parse(((StreamOption) options.get(position)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", details.getTitle());
                // The Bundle returned here is reused as the header set: a User-Agent from the
                // activity's settings manager is added, and the same bundle is attached under two
                // header extra keys.
                Bundle headers = IntentExtras.putExtraWithBundle(intent, "poster", details.getPoster());
                AnimeDetailsActivity activity = callback.parent.activity;
                HeaderBundles.putHeader(activity.settingsManager, headers, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    activity.startActivity(intent);
                    // Reached only after startActivity succeeds; when the player is missing, the
                    // dialog stays shown while the store page is tried.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // VLC is not installed: open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        activity.startActivity(marketIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                break;
            }
            case 1: {
                QualitySelectCallback holder = (QualitySelectCallback) target;
                Episode item = (Episode) payload;
                ArrayList options = (ArrayList) items;
                // The URL is taken from the first option, while position picks which of the
                // episode's videos is passed to startPlayer.
                String url = ((StreamOption) options.get(0)).url;
                EpisodeVideo video = (EpisodeVideo) item.getVideos().get(position);
                holder.parent.startPlayer(position , item , video , url);
                dialog.hide();
                break;
            }
            case 2: {
                EpisodeStreamCallback holder = (EpisodeStreamCallback) target;
                ArrayList options = (ArrayList) items;
                StreamItem item = (StreamItem) payload;
                // Context and settings manager come from the adapter that owns this view holder.
                EpisodesAdapter.EpisodeViewHolder viewHolder = holder.holder;
                AppUtils.startStreamPlayer(viewHolder.owner.context , ((StreamOption) options.get(position)).url , item , viewHolder.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 3: {
                EpisodeLinkCallback holder = (EpisodeLinkCallback) target;
                StreamItem item = (StreamItem) payload;
                ArrayList options = (ArrayList) items;
                String url = ((StreamOption) options.get(position)).url;
                holder.handler.openStream(0, item, url);
                dialog.hide();
                break;
            }
            case 4: {
                app.player.ui.IndexedQualityCallback holder = (app.player.ui.IndexedQualityCallback) target;
                ArrayList options = (ArrayList) items;
                MediaItem mediaItem = (MediaItem) payload;
                SeasonAdapter.SeasonViewHolder viewHolder = holder.viewHolder;
                // Plays the first episode of the first season, so the media item needs at least
                // one season holding at least one episode, or get(0) fails.
                AppUtils.startSeasonEpisodePlayer(viewHolder.owner.context, ((StreamOption) options.get(position)).url, (Episode) ((Season) mediaItem.getSeasons().get(0)).getEpisodes().get(0), viewHolder.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 5: {
                StreamLinkCallback holder = (StreamLinkCallback) target;
                StreamItem item = (StreamItem) payload;
                ArrayList options = (ArrayList) items;
                String url = ((StreamOption) options.get(position)).url;
                holder.handler.playStream(0, item, url);
                dialog.hide();
                break;
            }
            case 6: {
                // Unlike the other branches, items holds the MediaItem and payload holds the link
                // string, matching the kind-6 constructor.
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                MediaItem mediaItem = (MediaItem) items;
                String link = (String) payload;
                activity.startStreaming(position, mediaItem, link);
                dialog.hide();
                break;
            }
            case 7: {
                // The target must be a DownloadScreen.EpisodeHolder.LinkPicker, though it is used
                // through its LinkCallback type.
                LinkCallback holder = (DownloadScreen.EpisodeHolder.LinkPicker) target;
                MediaItem mediaItem = (MediaItem) items;
                AdPlacement details = (AdPlacement) payload;
                // Here position indexes the media item's own video links, not a StreamOption list.
                String link = ((VideoLink) mediaItem.getVideoLinks().get(position)).getLink();
                DownloadScreen.EpisodeHolder.playVideoLink(holder.holder, mediaItem, position, details, link);
                dialog.hide();
                break;
            }
            case 8: {
                PlayLinkCallback holder = (PlayLinkCallback) target;
                ArrayList options = (ArrayList) items;
                MediaItem mediaItem = (MediaItem) payload;
                LinkCallback callback = holder.callback;
                // Context and settings are reached through the callback's holder and that holder's
                // owner.
                Context context = callback.holder.owner.context;
                String url = ((StreamOption) options.get(position)).url;
                AppUtils.startMediaPlayer(context, mediaItem, callback.holder.owner.settingsManager, url);
                dialog.hide();
                break;
            }
            case 9: {
                MediaLinkCallback holder = (MediaLinkCallback) target;
                ArrayList options = (ArrayList) items;
                MediaItem mediaItem = (MediaItem) payload;
                LinkCallback callback = holder.callback;
                Context context = callback.holder.owner.context;
                String url = ((StreamOption) options.get(position)).url;
                SettingsProvider settingsManager = callback.holder.owner.settingsManager;
                VideoLink firstLink = (VideoLink) mediaItem.getVideoLinks().get(0);
                // Uses the same lookup path as kind 8, but hands the option URL and media item to
                // AppUtils.startMxPlayer.
                AppUtils.startMxPlayer(context, url, mediaItem, settingsManager);
                dialog.hide();
                break;
            }
            default: {
                SeasonEpisodeLinkCallback holder = (SeasonEpisodeLinkCallback) target;
                ArrayList options = (ArrayList) items;
                EpisodesResponse response = (EpisodesResponse) payload;
                LinkCallback callback = holder.callback;
                // Pairs the chosen option's URL with the first episode of the response; an empty
                // episode list fails at get(0).
                AppUtils.startWebCast(callback.holder.owner.context, ((StreamOption) options.get(position)).url, (Episode) response.getEpisodes().get(0), callback.holder.owner.settingsManager);
                dialog.hide();
                break;
            }
        }
    }

    /**
     * Stores the StreamItem as payload and the list as items, the layout kinds 2, 3 and 5 expect;
     * the ActionHolder target is cast in onClick to whichever callback type that kind needs.
     */
    public ItemActionClickListener(int position , int kind, Dialog dialog , StreamItem item, LinkResolver.ActionHolder target, ArrayList payload) {
        this.kind = kind;
        this.target = target;
        this.payload = item;
        this.items = payload;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * kind is fixed to 1, so target must be a QualitySelectCallback.
     */
    public ItemActionClickListener(QualitySelectCallback target, Episode payload, int position, ArrayList items, Dialog dialog) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Fixes kind to 6 and stores the MediaItem as items and the link as payload.
     */
    public ItemActionClickListener(StreamingetailsActivity target, MediaItem items, String payload, int position, Dialog dialog) {
        this.kind = 6;
        this.target = target;
        this.items = items;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * General form for the remaining kinds. Nothing is checked here, so the caller must pass
     * objects whose types match the branch for kind.
     */
    public ItemActionClickListener(Object target, Object items, int position, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.payload = payload;
        this.dialog = dialog;
    }
}
