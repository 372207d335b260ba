package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallback;

import app.episodes.Episode;
import app.listeners2.CheckoutDialog;
import app.stream.DownloadScreen;
import app.stream.QualityPickerCallback;
import app.stream.StreamQualityListener;
import app.stream.StreamQualityPicker;
import app.util.AppUtils;
import responses.CommentsResponse;

import dialogs.DialogWindowUtils;

import headers.HeaderBundles;

import java.util.ArrayList;

import media.AdPlacement;

import streams.StreamOption;

import app.media.Movie;
import links.Link;
import seasons.Season;

/**
 * The MX Player button of an anime's player sheet: hands the chosen quality (with title, poster
 * and User-Agent) to MX Player, or opens its store page when it is not installed (kind 0, the typed
 * constructor). The other player sheets that share this class pass their objects through the
 * general constructor, read by kind in onClick: 11 MX Player for a serie episode's quality, 14 the
 * in-app player and 18 MX Player for a resumed episode's server, 15 Web Video Caster and 16 MX Player for a resumed
 * episode's quality, 17 MX Player for a resumed title's single quality. The player sheets of the
 * details and cast screens: 1, 4 and 12 Web Video Caster, 2 and 9 MX Player, 5 and 6 VLC, 8 the
 * in-app player, each as the row the creator binds it to names.
 */
public final class MxPlayerStreamListener implements View.OnClickListener {

    public final AnimeQualityCallback owner;
    public final ArrayList streams;
    public final int which;
    public final AdPlacement placement;
    public final Dialog dialog;
    public final int kind;
    /** The creator's objects in order, read by the kinds other than 0. */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MxPlayerStreamListener(AnimeQualityCallback owner, ArrayList streams, int which, AdPlacement placement, Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.which = which;
        this.placement = placement;
        this.dialog = dialog;
        this.kind = kind;
        this.first = owner;
        this.second = streams;
        this.third = which;
        this.fourth = placement;
    }

    /** General form: the four objects are cast by kind; the anime sheet's typed fields stay empty. */
    public MxPlayerStreamListener(Object first, Object second, Object third, Object fourth, Dialog dialog, int kind) {
        this.owner = null;
        this.streams = null;
        this.which = -1;
        this.placement = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                CheckoutDialog.AdStatus row = ((CheckoutDialog.AdStatus.Holder) first).adStatus;
                String url = ((StreamOption) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startEpisodeMxPlayer(row.checkoutDialog.context, url, fourth, row.checkoutDialog.settingsManager);
                dialog.hide();
                return;
            }
            case 14: {
                DownloadScreen.EpisodeHolder holder = ((DownloadScreen.EpisodeHolder.SeriesStreamListener) first).holder;
                CommentsResponse response = (CommentsResponse) second;
                int index = (Integer) fourth;
                DownloadScreen.EpisodeHolder.startEpisodePlayer(holder, response, (AdPlacement) third, index,
                        ((Episode) response.getEpisodes().get(0)).getVideos().get(index).getLink());
                dialog.hide();
                return;
            }
            case 15: {
                DownloadScreen.EpisodeHolder holder = ((StreamQualityPicker) first).host.holder;
                String url = ((StreamOption) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startWebCast(holder.screen.context, url, ((CommentsResponse) fourth).getEpisodes().get(0), holder.screen.settings);
                dialog.hide();
                return;
            }
            case 16: {
                DownloadScreen.EpisodeHolder holder = ((StreamQualityListener) first).host.holder;
                String url = ((StreamOption) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startEpisodeMxPlayer(holder.screen.context, url, ((CommentsResponse) fourth).getEpisodes().get(0), holder.screen.settings);
                dialog.hide();
                return;
            }
            case 17: {
                DownloadScreen.EpisodeHolder holder = ((QualityPickerCallback) first).parent.holder;
                String url = ((StreamOption) ((ArrayList) second).get(0)).url;
                AppUtils.startMxPlayer(holder.screen.context, url, third, holder.screen.settings);
                dialog.hide();
                return;
            }
            case 18: {
                DownloadScreen.EpisodeHolder holder = ((DownloadScreen.EpisodeHolder.SeriesStreamListener) first).holder;
                Episode episode = (Episode) ((CommentsResponse) second).getEpisodes().get(0);
                AppUtils.startEpisodeMxPlayer(holder.screen.context, episode.getVideos().get((Integer) fourth).getLink(), episode, holder.screen.settings);
                dialog.hide();
                return;
            }
            case 1: {
                // The web-cast row of a movie-details episode's quality sheet.
                app.player.ui.MovieDetailsFragment fragment = ((app.player.ui.QualityPickerCallback) first).handler.fragment;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startWebCast(fragment.context, url, fourth, fragment.settingsProvider);
                dialog.hide();
                return;
            }
            case 2: {
                // The MX Player row of a movie-details episode's sources sheet: the picked
                // episode of the first season.
                app.player.ui.MovieDetailsFragment fragment = ((app.player.ui.StreamResultCallback) first).handler.fragment;
                Season season = (Season) ((CommentsResponse<?>) second).getData().get(0);
                String url = ((Episode) season.getEpisodes().get((Integer) third)).getLink();
                AppUtils.startEpisodeMxPlayer(fragment.context, url, fourth, fragment.settingsProvider);
                dialog.hide();
                return;
            }
            case 4: {
                // The web-cast row of a season row's resolved qualities.
                app.player.ui.SeasonAdapter controller = ((app.player.ui.QualityCallback) first).holder.controller;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startWebCast(controller.context, url, fourth, controller.settingsProvider);
                dialog.hide();
                return;
            }
            case 5: {
                // The VLC row of a season item's resolved streams.
                app.player.ui.SeasonAdapter controller = ((app.player.ui.SeasonAdapter.SeasonViewHolder.SeasonItemHolder) first).outer.controller;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.openInVlc(controller.context, url, fourth, controller.settingsProvider);
                dialog.hide();
                return;
            }
            case 6: {
                // The VLC row of an episode row's resolved qualities.
                app.player.ui.EpisodeFragment fragment = ((app.player.ui.StreamSelectCallback) first).host.fragment;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startEpisodeVlcPlayer(fragment.context, url, fourth, fragment.settingsManager);
                dialog.hide();
                return;
            }
            case 8: {
                // The in-app player row of a cast row's resolved streams: plays like the sheet's
                // no-chooser path, with the movie's stream extra.
                cast.CastManager.CastSessionListener listener = ((cast.CastManager.CastSessionListener.SessionTarget) first).listener;
                Movie movie = (Movie) second;
                String url = ((Link) ((ArrayList) third).get((Integer) fourth)).url;
                listener.playStream(movie, url, movie.getStreamExtra());
                dialog.hide();
                return;
            }
            case 9: {
                // The MX Player row of a cast row's episode streams.
                cast.CastManager manager = ((cast.CastManager.CastSessionListener.Target) first).holder.outer;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startMxPlayer(manager.context, url, fourth, manager.settingsManager);
                dialog.hide();
                return;
            }
            case 12: {
                // The web-cast row of an episode details screen's qualities.
                com.sylario.ui.seriedetails.EpisodeDetailsActivity activity = ((app.listeners2.EpisodeQualityCallback) first).activity;
                String url = ((Link) ((ArrayList) second).get((Integer) third)).url;
                AppUtils.startWebCast(activity, url, fourth, activity.settingsProvider);
                dialog.hide();
                return;
            }
            default:
                // Kind 0, the anime sheet, reads the typed fields below.
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((StreamOption) streams.get(which)).url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", placement.getTitle());
        Bundle headers = DialogWindowUtils.putExtraWithBundle(intent, "poster", placement.getPosterPath());
        AnimeDetailsActivity activity = owner.detailsActivityHost.activity;
        HeaderBundles.putHeader(activity.settingsManager, headers, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            activity.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent market = new Intent(Intent.ACTION_VIEW);
            market.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            try {
                activity.startActivity(market);
            } catch (ActivityNotFoundException ignored) {
                // No store app is available either; nothing can be opened.
            }
        }
    }
}
