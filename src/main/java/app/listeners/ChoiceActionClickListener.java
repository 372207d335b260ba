/*
 * Starts playback of one chosen stream from a choice dialog and then hides that dialog. A single
 * listener serves many screens: actionType picks a switch branch that casts the untyped owner,
 * list and media fields to the types that screen passed, reads the stream URL or video link at
 * index, and hands it to VLC, MX Player, a PlaybackHelper call or a screen method. Any actionType
 * outside 0 to 13 falls to the default branch. Callers must pair actionType with matching argument
 * types, because a mismatch only fails with ClassCastException when the button is clicked.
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
import com.sylario.ui.animes.AnimeQualityCallback;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import adapters.LatestEpisodesAdapter;
import app.player.ui.QualityCallback;
import app.player.ui.SeasonAdapter;
import episodes.Episode2;
import streaming.StreamingAdapter;
import adapters.StreamingLinksCallback;
import adapters.StreamingVideoCallback;
import cast.CastManager;
import app.episodes.Episode;
import entities.EpisodeEntry;
import entities.EpisodeVideo;
import app.listeners2.CheckoutDialog;
import episodes.EpisodeLinksCallback;
import headers.HeaderBundles;
import history.HistoryOpenCallback;
import history.HistorySendCallback;
import media.AdPlacement;
import app.media.MediaItem;
import responses.CommentsResponse;
import seasons.Season;
import streams.StreamOption;
import dialogs.DialogWindowUtils;
import app.util.AppUtils;
import util.PlaybackHelper;
import videos.MediaVideo;
import watching.ResumeCallback;

import java.util.ArrayList;

/**
 * Click listener for the buttons of a stream choice dialog. {@link #actionType} tells which
 * owner and data types the stored objects have; they are kept as {@link Object} and cast
 * inside {@link #onClick}.
 */
public final class ChoiceActionClickListener implements View.OnClickListener {

    /**
     * Hidden rather than dismissed after a launch, in every branch.
     */
    public final Dialog dialog;
    public final Object owner;
    /**
     * Position of the chosen row in the stream or video list; it is not bounds-checked here.
     */
    public final int index;
    /**
     * Item metadata for the launch; its type depends on actionType, and in case 5 it is a String.
     */
    public final Object media;
    /**
     * Usually an ArrayList of StreamOption, but a CommentsResponse in case 2, an Episode2 in case
     * 5 and a MediaItem in case 6.
     */
    public final Object list;
    public final int actionType;

    /**
     * Both six-argument constructors set the same fields; they differ only in where the int index
     * sits among the arguments, which decides the overload a call uses.
     */
    public ChoiceActionClickListener(Object owner, Object list, int index, Object media, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    public ChoiceActionClickListener(Object owner, Object list, Object media, int index, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.list = list;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    public ChoiceActionClickListener(CastManager.CastSessionListener.MediaLinkCallback owner,
                                     MediaItem list,
                                     ArrayList media,
                                     int index,
                                     Dialog dialog) {
        // Action type 9; the media item goes to the media slot and the stream list to the list slot.
        this.actionType = 9;
        this.owner = owner;
        this.media = list;
        this.list = media;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Each branch casts, launches, hides the dialog and returns, so exactly one action runs per
     * click.
     */
    @Override
    public void onClick(View view) {
        int kind = this.actionType;
        int which = this.index;
        Dialog dial = this.dialog;
        Object payload = this.media;
        Object carrier = this.list;
        Object ownerRef = this.owner;

        switch (kind) {
            case 0: {
                // Open stream in VLC directly.
                AnimeQualityCallback callbackOwner = (AnimeQualityCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                AdPlacement item = (AdPlacement) payload;
                // Binding the VIEW intent to the VLC package makes only VLC resolve it.
                Intent vlcIntent = new Intent("android.intent.action.VIEW");
                vlcIntent.setDataAndType(Uri.parse(((StreamOption) streams.get(which)).url), "video/*");
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", item.getTitle());
                // The returned bundle gets a User-Agent entry from settings and is attached under
                // both the platform HTTP headers key and a plain headers key.
                Bundle accessHeaders = DialogWindowUtils.putExtraWithBundle(vlcIntent, "poster", item.getPosterPath());
                AnimeDetailsActivity detail = callbackOwner.detailsActivityHost.activity;
                HeaderBundles.putHeader(detail.settingsManager, accessHeaders, "User-Agent");
                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", accessHeaders);
                vlcIntent.putExtra("headers", accessHeaders);
                vlcIntent.putExtra("secure_uri", true);
                try {
                    // The dialog is hidden only if VLC starts; when VLC is not installed, the
                    // store page for it is opened instead and the dialog stays on screen.
                    detail.startActivity(vlcIntent);
                    dial.hide();
                } catch (ActivityNotFoundException e) {
                    Intent play = new Intent("android.intent.action.VIEW");
                    play.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        detail.startActivity(play);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                return;
            }
            // MX Player launch from a streaming row; the adapter supplies both the context and the
            // settings manager.
            case 1: {
                StreamingLinksCallback callbackOwner = (StreamingLinksCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                EpisodeEntry item = (EpisodeEntry) payload;
                StreamingAdapter.StreamingHolder detailActivity = callbackOwner.holder;
                StreamingAdapter self = detailActivity.adapter;
                AppUtils.startMxPlayer(self.context, ((StreamOption) streams.get(which)).url, item,
                        detailActivity.adapter.settingsManager);
                dial.hide();
                return;
            }
            case 2: {
                StreamingVideoCallback playOverwriteOwner = (StreamingVideoCallback) ownerRef;
                // Here the list slot holds a CommentsResponse, and the link is the video at index
                // of its first episode, so that episode list must not be empty.
                CommentsResponse stream = (CommentsResponse) carrier;
                EpisodeEntry item = (EpisodeEntry) payload;
                StreamingAdapter.StreamingHolder holder = playOverwriteOwner.holder;
                StreamingAdapter overwriteHandlerOwner = holder.adapter;
                PlaybackHelper.launchEntryLink(overwriteHandlerOwner.context,
                        ((EpisodeVideo) ((Episode) stream.getEpisodes().get(0)).getVideos().get(which)).getLink(),
                        item,
                        overwriteHandlerOwner.settingsManager);
                dial.hide();
                return;
            }
            case 3: {
                QualityCallback qualityCbOwner =
                        (QualityCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                MediaItem item = (MediaItem) payload;
                SeasonAdapter.SeasonViewHolder listener = qualityCbOwner.holder;
                // The first episode of the first season is always passed as the episode; only the
                // URL depends on which row was picked.
                AppUtils.startMxPlayer(listener.adapter.context,
                        ((StreamOption) streams.get(which)).url,
                        (Episode) ((Season) item.getSeasons().get(0)).getEpisodes().get(0),
                        listener.adapter.settingsManager);
                dial.hide();
                return;
            }
            case 4: {
                SeasonAdapter.SeasonViewHolder.SerieQualityCallback qualityCbOwner =
                        (SeasonAdapter.SeasonViewHolder.SerieQualityCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                MediaItem item = (MediaItem) payload;
                SeasonAdapter.SeasonViewHolder listener = qualityCbOwner.holder;
                Context ctx = listener.adapter.context;
                String url = ((StreamOption) streams.get(which)).url;
                // The URL is opened with the media item itself rather than with an episode.
                PlaybackHelper.openMediaLink(ctx, url, item, listener.adapter.settingsManager);
                dial.hide();
                return;
            }
            case 5: {
                LatestEpisodesAdapter.EpisodeViewHolder fragmentOwner =
                        (LatestEpisodesAdapter.EpisodeViewHolder) ownerRef;
                Episode2 streams = (Episode2) carrier;
                String value = (String) payload;
                // Playback is left to the view holder, which receives the index, the Episode2 and
                // the string from the media slot.
                fragmentOwner.playEpisode(which, streams, value);
                dial.hide();
                return;
            }
            case 6: {
                CastManager.CastSessionListener cAdapt = (CastManager.CastSessionListener) ownerRef;
                MediaItem item = (MediaItem) carrier;
                MediaVideo episode = (MediaVideo) payload;
                // The link comes from the media item's own video list, and the stored MediaVideo
                // is passed along as a separate argument.
                String titleA = ((MediaVideo) item.getVideos().get(which)).getLink();
                PlaybackHelper.openMediaVideo(cAdapt.manager.context, titleA, item, episode);
                dial.hide();
                return;
            }
            case 7: {
                CastManager.CastSessionListener.EpisodeLaunchCallback castCb =
                        (CastManager.CastSessionListener.EpisodeLaunchCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                MediaItem item = (MediaItem) payload;
                CastManager.CastSessionListener listener = castCb.listener;
                // Same first-season, first-episode lookup as case 8; this case launches the link,
                // while case 8 sends it.
                PlaybackHelper.launchEpisodeLink(listener.manager.context,
                        ((StreamOption) streams.get(which)).url,
                        (Episode) ((Season) item.getSeasons().get(0)).getEpisodes().get(0),
                        listener.manager.settingsManager);
                dial.hide();
                return;
            }
            case 8: {
                CastManager.CastSessionListener.EpisodeSendCallback castCb =
                        (CastManager.CastSessionListener.EpisodeSendCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                MediaItem item = (MediaItem) payload;
                CastManager.CastSessionListener listener = castCb.listener;
                // Sends rather than launches the chosen URL, through the cast session listener's
                // manager context and settings.
                PlaybackHelper.sendEpisodeLink(listener.manager.context,
                        ((StreamOption) streams.get(which)).url,
                        (Episode) ((Season) item.getSeasons().get(0)).getEpisodes().get(0),
                        listener.manager.settingsManager);
                dial.hide();
                return;
            }
            case 9: {
                CastManager.CastSessionListener.MediaLinkCallback castCb =
                        (CastManager.CastSessionListener.MediaLinkCallback) ownerRef;
                MediaItem item = (MediaItem) payload;
                ArrayList streams = (ArrayList) carrier;
                String chosenUrl = ((StreamOption) streams.get(which)).url;
                CastManager.CastSessionListener listener = castCb.listener;
                String link = item.getLink();
                // handleLink receives the media item, the chosen stream URL and the item's own
                // link, in that order.
                listener.handleLink(item, chosenUrl, link);
                dial.hide();
                return;
            }
            case 10: {
                CastManager.CastSessionListener.MediaLaunchCallback castCb =
                        (CastManager.CastSessionListener.MediaLaunchCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                MediaItem item = (MediaItem) payload;
                CastManager.CastSessionListener listener = castCb.listener;
                Context ctx = listener.manager.context;
                String url = ((StreamOption) streams.get(which)).url;
                // Launches the chosen URL with the media item itself, with no season or episode
                // lookup.
                PlaybackHelper.launchMediaLink(ctx, url, item, listener.manager.settingsManager);
                dial.hide();
                return;
            }
            case 11: {
                CheckoutDialog.AdStatus.LinksCallback adStatusOwner =
                        (CheckoutDialog.AdStatus.LinksCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                Episode seasonHolder = (Episode) payload;
                CheckoutDialog.AdStatus checkout = adStatusOwner.row;
                // Case 11 opens the chosen stream in VLC with the stored episode itself, with no season
                // lookup.
                AppUtils.startVlcPlayer(checkout.checkoutDialog.context,
                        ((StreamOption) streams.get(which)).url,
                        seasonHolder,
                        checkout.checkoutDialog.settingsManager);
                dial.hide();
                return;
            }
            case 12: {
                EpisodeLinksCallback episodeDetailsOwner =
                        (EpisodeLinksCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                EpisodeEntry item = (EpisodeEntry) payload;
                EpisodeDetailsActivity detailsActivity = episodeDetailsOwner.activity;
                // The episode details activity serves as the context for MX Player.
                AppUtils.startMxPlayer(detailsActivity,
                        ((StreamOption) streams.get(which)).url,
                        item,
                        detailsActivity.settingsManager);
                dial.hide();
                return;
            }
            case 13: {
                HistoryOpenCallback watchResumeOwner = (HistoryOpenCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                CommentsResponse selected = (CommentsResponse) payload;
                ResumeCallback resume = watchResumeOwner.holder;
                // Plays the first episode of the history response in MX Player; the default branch
                // sends that same episode through sendEpisodeLink instead.
                AppUtils.startMxPlayer(resume.row.adapter.context,
                        ((StreamOption) streams.get(which)).url,
                        (Episode) selected.getEpisodes().get(0),
                        resume.row.adapter.settingsManager);
                dial.hide();
                return;
            }
            // Reached for 14 and for any other unlisted actionType, so an unexpected value is
            // treated as a HistorySendCallback owner.
            default: {
                HistorySendCallback watchResumeOwner =
                        (HistorySendCallback) ownerRef;
                ArrayList streams = (ArrayList) carrier;
                CommentsResponse selected = (CommentsResponse) payload;
                ResumeCallback resume = watchResumeOwner.holder;
                PlaybackHelper.sendEpisodeLink(resume.row.adapter.context,
                        ((StreamOption) streams.get(which)).url,
                        (Episode) selected.getEpisodes().get(0),
                        resume.row.adapter.settingsManager);
                dial.hide();
                return;
            }
        }
    }
}
