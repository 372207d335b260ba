/*
 * Handles clicks across detail, history, favorites, live TV, settings and checkout screens, with
 * one behaviour per type code. The constructor stores the code and two untyped objects. onClick
 * switches on the code and casts both objects to what that case needs, so the pairing chosen by
 * the caller decides whether a click works or throws ClassCastException. Cases start an activity,
 * send an RxJava request on the io scheduler with results observed on the main thread, build and
 * show a bottom dialog, or choose how to start playback. Nothing is kept between clicks beyond the
 * three final fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.viewmodels.SerieDetailViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.paypal.pyplcheckout.ui.feature.home.adapters.FundingOptionViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import app.ads.LiveTvListAdapter;
import app.home.DialogActionListener;
import app.player.ui.EpisodeListAdapter;
import app.player.ui.EpisodesAdapter;
import app.player.ui.SeasonAdapter;
import app.player.ui.StreamingDetailsOpener;
import cast.CastManager;
import catalog.CatalogItem;
import comments.CommentsAdapter;
import io.reactivex.rxjava3.core.Completable;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import episodelist.EpisodeListFragment;
import history.FavoriteCallback;
import history.FavoriteFragment;
import history.MovieHistoryFragment;
import history.SerieHistoryFragment;
import app.links.StreamLink;
import logging.Analytics;
import media.EpisodeModel;
import app.media.MediaItem;
import repository.MediaRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import utils.DividerDecoration;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the case: 0 to 13 have their own branches, and any other value reaches the checkout
     * branch.
     */
    public final int type;
    /**
     * Usually the screen, adapter or holder that supplies context and repositories; in case 9 it
     * is a bare Context.
     */
    public final Object first;
    /**
     * The data the click acts on, or the dialog to close; its class depends on type.
     */
    public final Object second;

    public MultiClickListener(int i, Object dialog, Object data) {
        this.type = i;
        this.first = dialog;
        this.second = data;
    }

    /**
     * The clicked view is used only by the default branch, which passes it along.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) first;
                // Shares the item with the tag "anime" and the activity's settings.
                AppUtils.openShareDialog(activity, (MediaItem) second, activity.settingsProvider, "anime");
                return;

            case 1:
                // Cases 1, 9 and 11 share this pattern: start the settings screen, then dismiss
                // the dialog held in second.
                EpisodesAdapter.EpisodeViewHolder episodeHolder = (EpisodesAdapter.EpisodeViewHolder) first;
                Dialog dialogRef = (Dialog) second;
                // The adapter's context both starts the settings screen and is used to build the
                // intent.
                episodeHolder.outer.context.startActivity(
                        new Intent(episodeHolder.outer.context, SettingsActivity.class));
                dialogRef.dismiss();
                return;

            case 2:
                SeasonAdapter.SeasonViewHolder seasonHolder = (SeasonAdapter.SeasonViewHolder) first;
                CatalogItem mediaInfo = (CatalogItem) second;
                MediaRepository analyticsTracker = seasonHolder.outer.repository;
                String itemId = String.valueOf(mediaInfo.getItemId());
                String sessionToken = seasonHolder.outer.settingsProvider.getSettings().getToken();
                // The request sends the item id as a string and the session token from settings;
                // StreamingDetailsOpener receives the response on the main thread.
                analyticsTracker.apiService.getStreamDetails(itemId, sessionToken)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StreamingDetailsOpener(seasonHolder));
                return;

            case 3:
                EpisodeListAdapter.EpisodeViewHolder episodeItemHolder = (EpisodeListAdapter.EpisodeViewHolder) first;
                MediaItem mediaData = (MediaItem) second;
                Intent serieIntent = new Intent(episodeItemHolder.outer.context, SerieDetailsActivity.class);
                // The detail screen reads the item under the key "movie".
                serieIntent.putExtra("movie", mediaData);
                episodeItemHolder.outer.context.startActivity(serieIntent);
                return;

            case 4:
                MovieDetailsActivity movieActivity = (MovieDetailsActivity) first;
                MediaItem movieItem = (MediaItem) second;
                // A null access token skips the comments dialog and shows the login snackbar
                // instead.
                if (movieActivity.authManager.getUserAuth().getAccessToken() != null) {
                    String videoId = movieItem.getId();
                    // A fresh adapter replaces any earlier one, so comments from a previous
                    // opening are not mixed in.
                    movieActivity.commentsAdapter = new CommentsAdapter();
                    Dialog commentDialog = new Dialog(movieActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    commentDialog.requestWindowFeature(1);
                    commentDialog.setContentView(R.layout.dialog_comments);
                    // Because the dialog is not cancelable, the back key and outside taps leave it
                    // open, and the close button is the way out.
                    commentDialog.setCancelable(false);
                    WindowManager.LayoutParams dialogParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            commentDialog.getWindow());
                    DialogWindowUtils.copyWindowAttributes(commentDialog, dialogParams);
                    // -1 is MATCH_PARENT for both sizes and gravity 80 is Gravity.BOTTOM, so the
                    // dialog fills the screen anchored at the bottom once the params are set on
                    // the window.
                    dialogParams.width = -1;
                    dialogParams.height = -1;
                    dialogParams.gravity = 80;
                    RecyclerView recyclerView = (RecyclerView) commentDialog
                            .findViewById(R.id.rv_comments);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    // Orientation 1 is vertical, and the list is not reversed.
                    recyclerView.setLayoutManager(
                            new LinearLayoutManager(movieActivity, 1, false));
                    recyclerView.addItemDecoration(
                            new DividerDecoration(1, AppUtils
                                    .dpToPx(movieActivity, 0)));
                    TextView commentTotal = (TextView) commentDialog
                            .findViewById(R.id.comment_total);
                    FloatingActionButton fabAdd = (FloatingActionButton) commentDialog
                            .findViewById(R.id.add_comment_btn);
                    EditText commentInput = (EditText) commentDialog
                            .findViewById(R.id.comment_message);
                    LinearLayout emptyLayout = (LinearLayout) commentDialog
                            .findViewById(R.id.no_comment_found);
                    // The comments adapter gets its listener before any comments arrive; the
                    // listener is built with code 3, the activity and the video id.
                    movieActivity.commentsAdapter.listener = new androidx.fragment.app.g_2(
                            3, movieActivity,
                            videoId);
                    // The id must parse as an int; a non-numeric id throws NumberFormatException
                    // before any observer is added.
                    movieActivity.viewModel.loadComments(Integer.parseInt(videoId));
                    // Whenever the comments data changes, this observer updates the list, the
                    // empty-state layout, the total, the add button and the input field.
                    DetailsCommentsObserver commentsObserver = new DetailsCommentsObserver(movieActivity,
                                    recyclerView, emptyLayout, commentTotal, fabAdd,
                                    commentInput, videoId);
                    movieActivity.viewModel.comments.observe(movieActivity, commentsObserver);
                    // Removing the observer on dismiss stops it from updating the views of a
                    // closed dialog while the activity is still alive.
                    commentDialog.setOnDismissListener(d -> movieActivity.viewModel.comments
                            .removeObserver(commentsObserver));
                    commentDialog.show();
                    commentDialog.getWindow().setAttributes(dialogParams);
                    commentDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DismissClickListener(
                                    commentDialog, 7));
                    commentDialog.show();
                    commentDialog.getWindow().setAttributes(dialogParams);
                } else {
                    // The text is empty because the inflated
                    // layout carries the content.
                    Snackbar snackbar = Snackbar.make(
                            movieActivity.binding.rootLayout, "", Snackbar.LENGTH_LONG);
                    View snackView = movieActivity.getLayoutInflater()
                            .inflate(
                                    R.layout.snackbar_login, null);
                    Snackbar.SnackbarLayout snackLayout = (Snackbar.SnackbarLayout) snackbar
                            .getView();
                    // A transparent background and zero padding let the inflated login view
                    // replace the default snackbar look.
                    snackLayout.setBackgroundColor(0);
                    snackLayout.setPadding(0, 0, 0, 0);
                    // ActionClickListener2 of type 11 receives both the activity and the snackbar,
                    // so the button in the login layout can reach both.
                    snackView
                            .findViewById(R.id.tv_undo)
                            .setOnClickListener(new ActionClickListener2(11, movieActivity, snackbar));
                    // Index 0 puts the custom view ahead of the snackbar's own children.
                    snackLayout.addView(snackView, 0);
                    snackbar.show();
                }
                return;

            case 5:
                EpisodeListFragment.EpisodeItemHolder itemHolder = (EpisodeListFragment.EpisodeItemHolder) first;
                StreamLink streamLink = (StreamLink) second;
                // Starts the player with the link URL and the fragment's settings and auth
                // objects; the last two arguments are null and false.
                AppUtils.startPlayer(
                        itemHolder.outer.context,
                        streamLink.getUrl(),
                        itemHolder.outer
                                .settingsProvider,
                        itemHolder.outer.authManager, null,
                        false);
                return;

            case 6:
                MovieHistoryFragment.MovieHistoryAdapter historyAdapter = (MovieHistoryFragment.MovieHistoryAdapter) first;
                MediaItem historyMovie = (MediaItem) second;
                Dialog removeDialog = new Dialog(historyAdapter.outer
                        .context);
                WindowManager.LayoutParams removeParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.prepareDialog(removeDialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyWindowAttributes(removeDialog, removeParams);
                // Uses the same bottom-anchored, full-screen sizing as the comments dialog in case
                // 4.
                removeParams.gravity = 80;
                removeParams.width = -1;
                removeParams.height = -1;
                TextView titleView = (TextView) removeDialog
                        .findViewById(R.id.movietitle);
                TextView labelView = (TextView) removeDialog
                        .findViewById(R.id.text_overview_label);
                titleView.setText(historyMovie.getTitle());
                // The message is the confirmation string, a space, the title, then the
                // from_history string, with no space before the last part.
                labelView.setText(historyAdapter.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + historyMovie.getTitle()
                        + historyAdapter.outer.context.getString(
                                R.string.from_history));
                // Delete passes the adapter, the movie and the dialog to DialogActionListener type
                // 4; cancel uses DialogCloseListener type 14 on the same dialog.
                removeDialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new DialogActionListener(historyAdapter, historyMovie, removeDialog, 4));
                removeDialog.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogCloseListener(removeDialog, 14));
                removeDialog.show();
                removeDialog.getWindow().setAttributes(removeParams);
                removeDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new CloseDialogClickListener(removeDialog, 6));
                removeDialog.show();
                removeDialog.getWindow().setAttributes(removeParams);
                return;

            case 7:
                // Mirrors case 6 for series: it reads getName instead of getTitle, ends the
                // message with from_your_lists, and uses listener types 5, 15 and 7.
                SerieHistoryFragment.SerieHistoryAdapter serieAdapter = (SerieHistoryFragment.SerieHistoryAdapter) first;
                MediaItem serieItem = (MediaItem) second;
                Dialog serieDialog = new Dialog(serieAdapter.outer.context);
                WindowManager.LayoutParams serieParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.prepareDialog(serieDialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyWindowAttributes(serieDialog, serieParams);
                serieParams.gravity = 80;
                serieParams.width = -1;
                serieParams.height = -1;
                TextView serieTitle = (TextView) serieDialog
                        .findViewById(R.id.movietitle);
                TextView serieLabel = (TextView) serieDialog
                        .findViewById(R.id.text_overview_label);
                serieTitle.setText(serieItem.getName());
                serieLabel.setText(serieAdapter.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + serieItem.getName()
                        + serieAdapter.outer.context.getString(
                                R.string.from_your_lists));
                serieDialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new DialogActionListener(serieAdapter, serieItem, serieDialog, 5));
                serieDialog.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogCloseListener(serieDialog, 15));
                serieDialog.show();
                serieDialog.getWindow().setAttributes(serieParams);
                serieDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new CloseDialogClickListener(serieDialog, 7));
                serieDialog.show();
                serieDialog.getWindow().setAttributes(serieParams);
                return;

            case 8:
                FavoriteFragment.FavoriteAdapter favAdapter = (FavoriteFragment.FavoriteAdapter) first;
                EpisodeModel episodeModel = (EpisodeModel) second;
                // The removal runs on the io scheduler by episode id; FavoriteCallback gets the
                // adapter and handles the result on the main thread.
                favAdapter
                        .outer
                        .favoritesRepository
                        .removeFavorite(episodeModel.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FavoriteCallback(favAdapter));
                return;

            case 9:
                Context context = (Context) first;
                Dialog dialog = (Dialog) second;
                // Here first may be any Context, so any screen that passes itself with a dialog
                // can use this case.
                context.startActivity(
                        new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                return;

            case 10:
                LiveTvListAdapter.LiveTvViewHolder liveHolder = (LiveTvListAdapter.LiveTvViewHolder) first;
                // Stream source type 1 checks the item's streams list, which may be null. Any
                // other type checks its links list and uses the ads-for-links setting in place of
                // ads-for-streams. The branch order is the same in both paths.
                MediaItem liveItem = (MediaItem) second;
                // Premium items need a subscription; free items may require an ad first.
                if (liveHolder.outer.settingsProvider.getSettings().getStreamSourceType() == 1) {
                    if (liveItem.getStreams() != null && !liveItem
                            .getStreams()
                            .isEmpty()) {
                        // Branches are tried in order and the first match wins. Example: premium
                        // 0, ads setting 1 and a p0_2.a result of 1 fail the ad branch, which
                        // needs 0, and the ads-off branch, which needs the setting at 0. They then
                        // play through the fourth branch. Premium 1 with a result of 0 matches
                        // nothing and shows the premium dialog.
                        if (liveItem.getPremium() == 1
                                && com.applovin.exoplayer2.a.p0_2.a(
                                        liveHolder.outer.sessionProvider) == 1) {
                            // Only this branch calls prepare on the player control before starting
                            // playback.
                            liveHolder.outer.playerControl.prepare();
                            LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                        } else if (liveHolder.outer
                                .settingsProvider
                                .getSettings()
                                .getAdsForStreams() == 1
                                && liveItem.getPremium() != 1
                                && com.applovin.exoplayer2.a.p0_2.a(
                                        liveHolder.outer.sessionProvider) == 0) {
                            // The holder's loadAdAndPlay receives the item, and playback is left
                            // to it.
                            liveHolder.loadAdAndPlay(liveItem);
                        } else if (liveHolder.outer
                                .settingsProvider
                                .getSettings()
                                .getAdsForStreams() == 0
                                && liveItem.getPremium() == 0) {
                            LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                        } else if (com.applovin.exoplayer2.a.p0_2.a(
                                liveHolder.outer.sessionProvider) == 1
                                && liveItem.getPremium() == 0) {
                            LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                        } else {
                            // Reached, for example, by premium 1 with a result other than 1, or by
                            // premium 0 with ads on and a result that is neither 0 nor 1.
                            DialogUtils.showPremiumDialog(liveHolder.outer.context);
                        }
                    } else {
                        // A null or empty streams list shows the no-stream dialog before any
                        // access check.
                        DialogUtils.showNoStreamDialog(liveHolder.outer.context);
                    }
                } else if (liveItem.getLinks().isEmpty()) {
                    // With no links, the no-stream dialog appears before any access check.
                    DialogUtils.showNoStreamDialog(liveHolder.outer.context);
                } else if (liveItem.getPremium() == 1
                        && com.applovin.exoplayer2.a.p0_2.a(
                                liveHolder.outer.sessionProvider) == 1) {
                    liveHolder.outer.playerControl.prepare();
                    LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                } else if (liveHolder.outer
                        .settingsProvider
                        .getSettings()
                        .getAdsForLinks() == 1
                        && liveItem.getPremium() != 1
                        && com.applovin.exoplayer2.a.p0_2.a(
                                liveHolder.outer.sessionProvider) == 0) {
                    // The links path repeats the stream rules, using the ads-for-links setting in
                    // place of ads-for-streams.
                    liveHolder.loadAdAndPlay(liveItem);
                } else if (liveHolder.outer
                        .settingsProvider
                        .getSettings()
                        .getAdsForLinks() == 0
                        && liveItem.getPremium() == 0) {
                    LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                } else if (com.applovin.exoplayer2.a.p0_2.a(
                        liveHolder.outer.sessionProvider) == 1
                        && liveItem.getPremium() == 0) {
                    LiveTvListAdapter.startPlayback(liveHolder.outer, liveItem);
                } else {
                    DialogUtils.showPremiumDialog(liveHolder.outer.context);
                }
                return;

            case 11:
                CastManager.CastSessionListener listener = (CastManager.CastSessionListener) first;
                Dialog warningDialog = (Dialog) second;
                listener.outer.context.startActivity(
                        new Intent(listener.outer.context,
                                SettingsActivity.class));
                warningDialog.dismiss();
                return;

            case 12:
                SerieDetailsActivity detailsActivity = (SerieDetailsActivity) first;
                MediaItem currentEpisode = (MediaItem) second;
                // Online favorites apply only when that setting is 1 and an access token exists;
                // otherwise the local watchlist is toggled.
                if (detailsActivity.settingsProvider.getSettings().getOnlineFavorites() == 1
                        && detailsActivity.authManager.getUserAuth().getAccessToken() != null) {
                    if (detailsActivity.isFavorite) {
                        detailsActivity
                                .serieRepository
                                .api
                                .removeFavorite(
                                        currentEpisode.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SerieDetailsActivity.FavoriteRemovedObserver(detailsActivity));
                        // isFavorite and the icon change at once, before the request finishes, so
                        // a second tap sends the opposite request.
                        detailsActivity.isFavorite = false;
                        detailsActivity.binding.favoriteButton.setImageResource(
                                R.drawable.add_from_queue);
                    } else {
                        detailsActivity
                                .serieRepository
                                .api
                                .addFavorite(currentEpisode.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SerieDetailsActivity.FavoriteAddedObserver(detailsActivity));
                        // Mirrors the removal path: the add request is sent and the state set to
                        // favorite before the response arrives.
                        detailsActivity.isFavorite = true;
                        detailsActivity.binding.favoriteButton.setImageResource(
                                R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local path works on the activity's serie, not on the item passed as
                    // second.
                    String episodeId = detailsActivity.serie.getId();
                    String episodeTitle = detailsActivity.serie.getTitle();
                    // The id must parse as an int for the watchlist lookup, or
                    // NumberFormatException is thrown.
                    if (detailsActivity.repository.watchlistDao.contains(Integer.parseInt(episodeId))) {
                        Analytics.tracker.info("Removed From Watchlist", new Object[0]);
                        // The view model removes the activity's serie from the local watchlist,
                        // the icon reverts to the add state, and a toast names the title.
                        detailsActivity.viewModel.removeFromWatchlist(detailsActivity.serie);
                        detailsActivity.binding.favoriteButton.setImageResource(
                                R.drawable.add_from_queue);
                        AppUtils.showToast(detailsActivity.getApplicationContext(),
                                "Removed: " + episodeTitle);
                        detailsActivity.viewModel.removeFromWatchlist(detailsActivity.serie);
                    } else {
                        Analytics.tracker.info("Added To Watchlist", new Object[0]);
                        SerieDetailViewModel viewModel = detailsActivity.viewModel;
                        Analytics.tracker.info("Serie Added To Watchlist");
                        // Store the serie in the local watchlist in the background.
                        com.applovin.exoplayer2.a.SaveSerieToWatchlistAction addAction = new com.applovin.exoplayer2.a.SaveSerieToWatchlistAction(3, viewModel, detailsActivity.serie);
                        // Completable.fromAction runs the save on the io scheduler, and the
                        // subscription is kept in the view model's composite disposable.
                        Disposable disposable = Completable.fromAction(addAction).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.compositeDisposable.add(disposable);
                        detailsActivity.binding.favoriteButton.setImageResource(
                                R.drawable.ic_in_favorite);
                        AppUtils.showToast(detailsActivity.getApplicationContext(),
                                "Added: " + episodeTitle);
                    }
                }
                return;

            case 13:
                SettingsActivity settingsActivity = (SettingsActivity) first;
                Dialog cacheDialog = (Dialog) second;
                // A failed delete is only logged with its message; the toast still appears and the
                // dialog is dismissed either way.
                try {
                    SettingsActivity.deleteDir(settingsActivity.getCacheDir());
                } catch (Exception e) {
                    Analytics.tracker.error("Error Deleting : %s", e.getMessage());
                }
                Toast.makeText(settingsActivity,
                        "The App cache has been cleared !", Toast.LENGTH_SHORT).show();
                cacheDialog.dismiss();
                return;

            default:
                FundingOptionViewHolder fundingHolder = (FundingOptionViewHolder) first;
                CardUiModel.PaymentSourceUiModel paymentModel = (CardUiModel.PaymentSourceUiModel) second;
                // Forwards the holder, the payment source model and the clicked view unchanged.
                FundingOptionViewHolder.c(fundingHolder, paymentModel, v);
        }
    }
}
