/*
 * Handles a tap on one entry of a stream or episode picker dialog and sends the chosen link to the
 * matching player path. A single class serves twelve flows. kind picks a case, and each case casts
 * arg1 to the callback that built the dialog and arg2 and arg3 to its list and media object. It
 * then reads the owning context and settings through that callback. Most cases take the url of the
 * StreamOption at position, start playback through AppUtils and then hide the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.seriedetails.SerieStreamCallback;

import java.util.ArrayList;

import app.bundles.BundleHelper;
import cast.CastManager;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import app.dialogs.DialogHelper;
import app.groups.MediaGroup;
import app.listeners2.CheckoutDialog;
import app.listeners2.EpisodeQualityCallback;
import media.AdPlacement;
import app.media.Movie;
import resolver.LinkResolver;
import responses.CommentsResponse;
import app.stream.DownloadScreen;
import app.stream.StreamCallback;
import app.stream.StreamQualityListener;
import streams.StreamOption;
import app.util.AppUtils;

public final class DialogItemClickListener implements View.OnClickListener {
    /**
     * kind must match the callback type held in arg1, since each case casts without checks; a
     * mismatch throws ClassCastException when the entry is tapped, and any value outside 0 to 10
     * falls to the default case.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final int position;
    public final Object arg3;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QualityPickerCallback outer = (QualityPickerCallback) this.arg1;
                MovieItem item = (MovieItem) this.arg3;
                ArrayList<StreamOption> list = (ArrayList) this.arg2;
                int i = this.position;
                Dialog dialog = this.dialog;

                // An out-of-range position throws IndexOutOfBoundsException before the dialog is
                // hidden, so the dialog stays on screen.
                String url = list.get(i).url;
                MovieDetailsFragment.EpisodeItemHandler.playLink(outer.holder, item, url);
                dialog.hide();
                break;
            }
            case 1: {
                StreamResultCallback outer2 = (StreamResultCallback) this.arg1;
                CommentsResponse item2 = (CommentsResponse) this.arg2;
                MovieItem movie = (MovieItem) this.arg3;
                int i2 = this.position;
                Dialog dialog2 = this.dialog;
                MovieDetailsFragment.EpisodeItemHandler holder = outer2.holder;

                // Here position indexes episodes, not stream options: it picks the episode of the
                // first season in the response data, so position 2 plays the link of that season's
                // third episode. The data list must be non-empty.
                AppUtils.openMovieEpisodeStream(holder.adapter.context,
                        ((Episode) ((Season) item2.getData().get(0)).getEpisodes().get(i2)).getLink(), movie,
                        holder.adapter.settings);
                dialog2.hide();
                break;
            }
            case 2: {
                QualitySelectionCallback outer3 = (QualitySelectionCallback) this.arg1;
                ArrayList<StreamOption> list2 = (ArrayList) this.arg2;
                MovieItem item3 = (MovieItem) this.arg3;
                int i3 = this.position;
                Dialog dialog3 = this.dialog;
                EpisodesAdapter.EpisodeViewHolder holder3 = outer3.holder;

                AppUtils.openMovieStream(holder3.adapter.context,
                        list2.get(i3).url, item3,
                        holder3.adapter.settings);
                dialog3.hide();
                break;
            }
            case 3: {
                SeasonAdapter.SeasonViewHolder.StreamResolveCallback outer4 = (SeasonAdapter.SeasonViewHolder.StreamResolveCallback) this.arg1;
                Movie movie2 = (Movie) this.arg3;
                ArrayList<StreamOption> list = ((ArrayList) this.arg2);
                int position = this.position;
                Dialog dialog4 = this.dialog;


                // Both the url and the title come from the same option, and position is passed on
                // to playSelected as well.
                String url2 = ((StreamOption) list.get(position)).url;
                String title = ((StreamOption) list.get(position)).title;
                SeasonAdapter.SeasonViewHolder.playSelected(outer4.holder, movie2, url2, title, position);
                dialog4.hide();
                break;
            }
            case 4: {
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder outer5 = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) this.arg1;
                ArrayList<StreamOption> list = (ArrayList) this.arg2;
                Movie movie = (Movie) this.arg3;
                int position = this.position;

                SeasonAdapter.SeasonViewHolder holder4 = outer5.holder;
                // The stream is tied to the first item of the movie's first season group; a movie
                // with no seasons throws here.
                AppUtils.openSeasonStream(holder4.adapter.context, list.get(position).url,
                        (Season) ((MediaGroup) movie.getSeasons().get(0)).getItems().get(0),
                        holder4.adapter.settings);
                this.dialog.hide();
                // Returning here ends onClick just as break would, since nothing follows the
                // switch.
                return;

            }
            case 5: {
                StreamSelectCallback outer6 = (StreamSelectCallback) this.arg1;
                ArrayList<StreamOption> options = (ArrayList) this.arg2;
                MovieItem item = (MovieItem) this.arg3;
                int position = this.position;
                AppnextHolder.AppnextAds ads = outer6.holder;

                // The context and settings come from the owner of the ads holder rather than from
                // an adapter.
                AppUtils.openMovieStream(ads.owner.context, options.get(position).url, item, ads.owner.settings);
                this.dialog.hide();
                return;

            }
            case 6: {
                CastManager.CastSessionListener.SeasonResolveCallback outer7 = (CastManager.CastSessionListener.SeasonResolveCallback) this.arg1;
                ArrayList<StreamOption> it = (ArrayList) this.arg2;
                Movie item = (Movie) this.arg3;
                int position = this.position;
                Dialog dialog5 = this.dialog;

                CastManager.CastSessionListener listener = outer7.listener;
                // As in case 4, the episode passed is the first item of the movie's first season
                // group, while context and settings come from the cast manager.
                AppUtils.openEpisodeStream(listener.manager.context, it.get(position).url,
                        (Season) ((MediaGroup) item.getSeasons().get(0)).getItems().get(0),
                        listener.manager.settings);
                dialog5.hide();
                break;
            }
            case 7: {
                CheckoutDialog.AdStatus.EpisodeResolveCallback outer8 = (CheckoutDialog.AdStatus.EpisodeResolveCallback) this.arg1;
                ArrayList<StreamOption> items = (ArrayList) this.arg2;
                Season el = (Season) this.arg3;
                int position = this.position;
                Dialog dialog6 = this.dialog;

                CheckoutDialog.AdStatus status = outer8.status;
                // Here the season comes directly from arg3, so no lookup into a movie is needed.
                AppUtils.openEpisodeStream(status.checkoutDialog.context, items.get(position).url,
                        el, status.checkoutDialog.settings);
                dialog6.hide();
                break;
            }
            case 8: {
                EpisodeQualityCallback outer9 = (EpisodeQualityCallback) this.arg1;
                MovieItem movie = (MovieItem) this.arg3;
                ArrayList<StreamOption> list = ((ArrayList) this.arg2);
                int position = this.position;
                Dialog dialog7 = this.dialog;


                String link = list.get(position).url;
                // The activity plays the link itself; no AppUtils helper is used in this case.
                outer9.activity.playEpisode(movie, link);
                dialog7.hide();
                break;
            }
            case 9: {
                SerieStreamCallback outer10 = (SerieStreamCallback) this.arg1;
                ArrayList<StreamOption> sources = (ArrayList) this.arg2;
                AdPlacement placement = (AdPlacement) this.arg3;
                int position = this.position;
                Dialog dialog8 = this.dialog;


                // Hand the stream over to VLC with its headers
                Intent i = new Intent("android.intent.action.VIEW");
                i.setDataAndType(Uri.parse(sources.get(position).url), "video/*");
                // With setPackage the intent can only resolve to that one app; if it is not
                // installed, startActivity throws ActivityNotFoundException and the fallback below
                // runs.
                i.setPackage("org.videolan.vlc");
                i.putExtra("title", placement.getTitle());
                // The Bundle returned here is the one that carries the headers; the activity's
                // user agent is added to it under User-Agent.
                Bundle headers = DialogHelper.putExtraAndCreateBundle(i, "poster", placement.getPosterPath());
                SerieDetailsActivity activity = outer10.callback.activity;
                BundleHelper.putHeader(activity.userAgent, headers, "User-Agent");
                // The same Bundle goes in under two keys, the platform's HTTP headers extra and a
                // plain headers key, so it is found under either name.
                i.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                i.putExtra("headers", headers);
                i.putExtra("secure_uri", true);
                try {
                    activity.startActivity(i);
                    // The dialog is hidden only after a successful start; on failure it stays open
                    // while the store page is tried.
                    dialog8.hide();
                } catch (ActivityNotFoundException e2) {

                    // The fallback opens the store listing for the same package named in
                    // setPackage above.
                    Intent i2 = new Intent("android.intent.action.VIEW");
                    i2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        activity.startActivity(i2);
                    } catch (ActivityNotFoundException ignored) {
                        // No store app is available either; nothing can be opened.
                    }
                }
                break;
            }
            case 10: {
                StreamCallback outer11 = (StreamCallback) this.arg1;
                ArrayList<StreamOption> list = (ArrayList) this.arg2;
                CommentsResponse response = (CommentsResponse) this.arg3;
                int position = this.position;
                Dialog dialog9 = this.dialog;
                DownloadScreen.EpisodeHolder holder10 = outer11.owner.holder;
                // The season is the first element of the response data, and the helper is given
                // the holder's adapter context and settings.
                AppUtils.startVlcPlayer(holder10.adapter.context, list.get(position).url,
                        (Season) response.getData().get(0), holder10.adapter.settings);
                dialog9.hide();
                break;
            }
            default: {
                StreamQualityListener outer12 = (StreamQualityListener) this.arg1;
                ArrayList<StreamOption> list = (ArrayList) this.arg2;
                CommentsResponse response = (CommentsResponse) this.arg3;
                int position = this.position;
                Dialog dialog10 = this.dialog;
                DownloadScreen.EpisodeHolder holder11 = outer12.host.holder;
                // The default case has the same shape as case 10 but goes through
                // openEpisodeStream instead of startVlcPlayer.
                AppUtils.openEpisodeStream(holder11.adapter.context, list.get(position).url,
                        (Season) response.getData().get(0), holder11.adapter.settings);
                dialog10.hide();
                break;
            }
        }
    }

    /**
     * This form stores data as arg3 and the list as arg2, the same slots the cases read, so both
     * constructors yield one layout.
     */
    public DialogItemClickListener(LinkResolver.ActionHolder outer, Parcelable data, ArrayList list, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.arg1 = outer;
        this.arg3 = data;
        this.arg2 = list;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * The generic form takes arguments in the order arg1, arg2, position, arg3, and the caller
     * must place the list and media object in the slots its kind reads.
     */
    public DialogItemClickListener(Object arg1, Object arg2, int position, Object arg3, Dialog dialog, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.position = position;
        this.arg3 = arg3;
        this.dialog = dialog;
    }
}
