/*
 * Routes a view click to one of thirteen behaviours chosen by caseId, with target and argument
 * holding the objects that behaviour works on. The behaviours cover several kinds of work: trailer
 * playback, opening detail or settings screens, and resetting a stream user agent. Others clear
 * watch history, gate episode playback behind premium and ad rules, load a season, confirm removal
 * from history, toggle a watchlist entry, or forward a snackbar action. The last caseId delegates
 * to a card view holder. Background work runs through RxJava on the IO scheduler, while results
 * that touch views are observed on the Android main thread.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.MoviesListViewModel;
import com.sylario.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.paypal.pyplcheckout.ui.feature.home.adapters.WebAddCardViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.download.AdShowClickListener;
import app.download.TaskRunnable;
import app.media.MediaItem;
import models.MovieDetailsModel;
import b9.StreamingItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.home.CommentsFragment;
import app.observers.ActionCallbackListener;
import app.observers.FilmographyAdapter;
import app.player.ui.ClickHandlerThree;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.SeasonAdapter;
import app.player.ui.SerieSelectObserver;
import app.player.ui.TopTenAdapter;
import app.player.ui.WebViewCountdownTimer;
import episodes.Episode2;
import media.MediaInfo2;
import kb.HistoryAdapter;
import la.StreamLinkItem;
import oc.FavoriteAddObserver;
import oc.FavoriteRemoveObserver;
import qa.ContextProvider;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Analytics;
import t4.ActionRunnable;
import app.util.AppUtils;
import tc.ConnectivityUtils;
import app.dialogs.DialogUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import va.StreamCallback;
import va.StreamController;
import va.StreamPresenter;
import va.StreamRepository;
import va.StreamSettings;
import repository.MediaRepository;

/**
 * target and argument are untyped, so whoever builds a ClickRouter must pair each caseId with the
 * object types its branch casts to, or the click throws ClassCastException.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 11 have their own cases and anything else goes to
     * the card handler.
     */
    public final int caseId;
    /**
     * Usually the screen, fragment, view holder or presenter the click acts on.
     */
    public final Object target;
    /**
     * Usually the clicked item or the dialog to close.
     */
    public final Object argument;

    /**
     * i is the caseId, obj the target and obj2 the argument.
     */
    public ClickRouter(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Every branch returns after its own work, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) obj2;
                MediaItem mediaItem = (MediaItem) obj;
                String trailer = mediaItem.getTrailer();
                String title = mediaItem.getTitle();
                String poster = mediaItem.getPoster();
                String trailerSource = mediaItem.getTrailerSource();
                // The trailer plays unless the wifi_check preference is on and the device is on
                // mobile data, in which case a warning dialog appears instead; the preference
                // defaults to false, so an unset preference always plays.
                if (!animeDetailsActivity.preferences.getBoolean("wifi_check", false) || !ConnectivityUtils.isMobileConnection(animeDetailsActivity)) {
                    AppUtils.playTrailer(animeDetailsActivity, trailer, title, poster, animeDetailsActivity.settingsManager, trailerSource);
                    return;
                } else {
                    DialogUtils.showWifiWarning(animeDetailsActivity);
                    return;
                }
            case 1:
                FilmographyAdapter.FilmographyViewHolder filmographyViewHolder = (FilmographyAdapter.FilmographyViewHolder) obj2;
                MediaItem mediaItem2 = (MediaItem) obj;
                // The details screen is chosen by the type string: "serie" and "anime" have their
                // own screens, and any other type opens the movie screen; a null type throws
                // NullPointerException here.
                if (mediaItem2.getType().equals("serie")) {
                    Intent intent = new Intent(filmographyViewHolder.adapter.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", mediaItem2);
                    filmographyViewHolder.adapter.context.startActivity(intent);
                    return;
                } else if (mediaItem2.getType().equals("anime")) {
                    Intent intent2 = new Intent(filmographyViewHolder.adapter.context, AnimeDetailsActivity.class);
                    intent2.putExtra("movie", mediaItem2);
                    filmographyViewHolder.adapter.context.startActivity(intent2);
                    return;
                } else {
                    Intent intent3 = new Intent(filmographyViewHolder.adapter.context, MovieDetailsActivity.class);
                    intent3.putExtra("movie", mediaItem2);
                    filmographyViewHolder.adapter.context.startActivity(intent3);
                    return;
                }
            case 2:
                StreamPresenter streamPresenter = (StreamPresenter) obj2;
                StreamLinkItem streamLinkItem = (StreamLinkItem) obj;
                StreamPresenter.StreamHolder streamHolder = streamPresenter.holder;
                // Does nothing when the presenter has no holder attached.
                if (streamHolder != null) {
                    StreamController streamController = streamHolder.controller;
                    StreamRepository streamRepository = streamController.repo;
                    StreamSettings streamSettings = streamRepository.settings;
                    // When the clicked link's url equals the stored user agent, the user agent is
                    // reset. It first takes WebView's default, falls back to the http.agent system
                    // property if WebView throws UnsupportedOperationException, and uses the
                    // repository defaults if the result is still null.
                    if (streamLinkItem.url.equals(streamSettings.userAgent)) {
                        ContextProvider contextProvider = streamRepository.provider;
                        String str;
                        try {
                            str = WebSettings.getDefaultUserAgent(contextProvider.context);
                        } catch (UnsupportedOperationException unused) {
                            str = System.getProperty("http.agent");
                        }
                        streamSettings.userAgent = str == null ? streamRepository.defaults.getUserAgent() : str;
                    }
                    // The StreamCallback runs on the IO scheduler, and its Disposable is kept in
                    // the controller's disposables.
                    streamController.disposables.add(Completable.fromRunnable(new StreamCallback(streamRepository, streamLinkItem)).subscribeOn(Schedulers.io()).subscribe());
                    return;
                }
                return;
            case 3:
                CommentsFragment commentsFragment = (CommentsFragment) obj2;
                Dialog dialog = (Dialog) obj;
                // History is cleared in the view model first; a TaskRunnable is then run against
                // the tracker on the IO scheduler, a toast confirms, and the dialog closes.
                commentsFragment.viewModel.clearHistory();
                MoviesListViewModel moviesListViewModel = commentsFragment.viewModel;
                Analytics.logger.log("Resume has been cleared...", new Object[0]);
                MediaRepository historyTracker = moviesListViewModel.analyticsTracker;
                moviesListViewModel.disposables.add(Completable.fromRunnable(new TaskRunnable(historyTracker, 9)).subscribeOn(Schedulers.io()).subscribe());
                AppUtils.showToast(commentsFragment.requireActivity(), commentsFragment.requireActivity().getString(R.string.history_cleared));
                dialog.dismiss();
                return;
            case 4:
                MovieDetailsFragment.EpisodeItemHandler episodeItemHandler = (MovieDetailsFragment.EpisodeItemHandler) obj2;
                Episode2 episode2 = (Episode2) obj;
                // An episode with no links only shows a no-links dialog, so later checks can
                // assume at least one link.
                if (episode2.getLinks().isEmpty()) {
                    DialogUtils.showNoLinksDialog(episodeItemHandler.fragment.context);
                } else if (episode2.getPremium().intValue() == 1 && com.applovin.exoplayer2.a.p0_2.a(episodeItemHandler.fragment.authManager) == 1) {
                    episodeItemHandler.fragment.controller.reset();
                    episodeItemHandler.playEpisode(episode2);
                } else if (episodeItemHandler.fragment.settingsManager.getSettings().getWebviewEpisodes() == 1) {
                    Dialog dialog2 = new Dialog(episodeItemHandler.fragment.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.create(dialog2, 1, R.layout.episode_webview, false));
                    DialogWindowUtils.applyLayout(dialog2, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    episodeItemHandler.fragment.timer = new WebViewCountdownTimer(episodeItemHandler, dialog2, episode2).start();
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params);
                } else if (episodeItemHandler.fragment.settingsManager.getSettings().getWatchAdsToPlay() != 1 || episode2.getPremium().intValue() == 1 || com.applovin.exoplayer2.a.p0_2.a(episodeItemHandler.fragment.authManager) != 0) {
                    // For example premium 0 with watchAdsToPlay 0 plays; premium 0 with p0_2.a
                    // returning 1 plays; premium 1 with p0_2.a returning 0 falls to the premium
                    // dialog.
                    if (episodeItemHandler.fragment.settingsManager.getSettings().getWatchAdsToPlay() == 0 && episode2.getPremium().intValue() == 0) {
                        episodeItemHandler.playEpisode(episode2);
                    } else if (com.applovin.exoplayer2.a.p0_2.a(episodeItemHandler.fragment.authManager) == 1 && episode2.getPremium().intValue() == 0) {
                        episodeItemHandler.playEpisode(episode2);
                    } else {
                        DialogUtils.showPremiumDialog(episodeItemHandler.fragment.context);
                    }
                } else {
                    Dialog dialog3 = new Dialog(episodeItemHandler.fragment.context);
                    WindowManager.LayoutParams params2 = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.create(dialog3, 1, R.layout.dialog_subscribe, false));
                    DialogWindowUtils.applyLayout(dialog3, params2);
                    params2.gravity = 80;
                    params2.width = -1;
                    params2.height = -1;
                    // The sheet wires three actions: watching ads to play through
                    // ClickHandlerThree, going pro through ActionCallbackListener, and closing
                    // through DialogDismissListener.
                    dialog3.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ClickHandlerThree(0, episodeItemHandler, episode2, dialog3));
                    dialog3.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionCallbackListener(3, episodeItemHandler, dialog3));
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog3, 7));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(params2);
                }
                return;
            case 5:
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) obj2;
                MediaInfo2 mediaInfo2 = (MediaInfo2) obj;
                // The season is fetched by the item's id as a string on the IO scheduler and
                // handed to a SerieSelectObserver on the main thread.
                seasonViewHolder.adapter.repository.getSeason(String.valueOf(mediaInfo2.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieSelectObserver(seasonViewHolder));
                return;
            case 6:
                TopTenAdapter.TopTenViewHolder topTenViewHolder = (TopTenAdapter.TopTenViewHolder) obj2;
                MediaItem mediaItem3 = (MediaItem) obj;
                // Unlike case 1, this always opens the series details screen without checking the
                // item's type.
                Intent intent4 = new Intent(topTenViewHolder.adapter.context, SerieDetailsActivity.class);
                intent4.putExtra("movie", mediaItem3);
                topTenViewHolder.adapter.context.startActivity(intent4);
                return;
            case 7:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) obj2;
                MediaItem mediaItem4 = (MediaItem) obj;
                // Unlike case 0, a null trailer is caught here and reported with a toast; past
                // this check the wifi_check logic matches case 0.
                if (mediaItem4.getTrailer() == null) {
                    AppUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.trailer_not_found));
                    return;
                }
                String trailer2 = mediaItem4.getTrailer();
                String title2 = mediaItem4.getTitle();
                String poster2 = mediaItem4.getPoster();
                String trailerSource2 = mediaItem4.getTrailerSource();
                if (!movieDetailsActivity.preferences.getBoolean("wifi_check", false) || !ConnectivityUtils.isMobileConnection(movieDetailsActivity)) {
                    AppUtils.playTrailer(movieDetailsActivity, trailer2, title2, poster2, movieDetailsActivity.settingsManager, trailerSource2);
                    return;
                } else {
                    DialogUtils.showWifiWarning(movieDetailsActivity);
                    return;
                }
            case 8:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) obj2;
                MovieDetailsModel movieDetailsModel = (MovieDetailsModel) obj;
                Dialog dialog4 = new Dialog(historyViewHolder.adapter.context);
                WindowManager.LayoutParams params3 = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.create(dialog4, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.applyLayout(dialog4, params3);
                params3.gravity = 80;
                params3.width = -1;
                params3.height = -1;
                TextView textView = (TextView) dialog4.findViewById(R.id.movietitle);
                TextView textView2 = (TextView) dialog4.findViewById(R.id.text_overview_label);
                textView.setText(movieDetailsModel.getTitle());
                // The message is built as prefix, a space, the title and then the suffix with no
                // space before it.
                textView2.setText(historyViewHolder.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movieDetailsModel.getTitle() + historyViewHolder.adapter.context.getString(R.string.from_your_history));
                // Confirming the delete is handled by AdShowClickListener with the holder, item
                // and dialog; cancel only dismisses.
                dialog4.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdShowClickListener(2, historyViewHolder, movieDetailsModel, dialog4));
                dialog4.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog4, 11));
                dialog4.show();
                dialog4.getWindow().setAttributes(params3);
                androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog4, 8, dialog4.findViewById(R.id.bt_close), params3);
                return;
            case 9:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj2;
                MediaItem mediaItem5 = (MediaItem) obj;
                // The local watchlist is used when online favorites are off (any value but 1) or
                // no access token exists; only with both in place does the remote branch below
                // run.
                if (streamingetailsActivity.settingsManager.getSettings().getFavoritesOnline() != 1 || streamingetailsActivity.tokenManager.getToken().getAccessToken() == null) {
                    StreamingItem streamingItem = streamingetailsActivity.streamingItem;
                    MediaRepository watchlistTracker = streamingetailsActivity.analyticsTracker;
                    // The id is parsed as an int for the local lookup, so a non-numeric id throws
                    // NumberFormatException. The icon and toast change at once, while the database
                    // work runs on the IO scheduler.
                    if (watchlistTracker.dao.hasItem(Integer.parseInt(mediaItem5.getId()))) {
                        Analytics.Logger logger = Analytics.logger;
                        logger.log("Removed From Watchlist", new Object[0]);
                        StreamingDetailViewModel viewModel = streamingetailsActivity.viewModel;
                        logger.log("Serie Removed From Watchlist");
                        viewModel.disposables.add(Completable.fromRunnable(new com.applovin.exoplayer2.a.s_2(3, viewModel, streamingItem)).subscribeOn(Schedulers.io()).subscribe());
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(streamingetailsActivity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Analytics.Logger logger2 = Analytics.logger;
                    logger2.log("Added To Watchlist", new Object[0]);
                    StreamingDetailViewModel viewModel2 = streamingetailsActivity.viewModel;
                    logger2.log("Serie Added To Watchlist");
                    viewModel2.disposables.add(Completable.fromRunnable(new ActionRunnable(6, viewModel2, streamingItem)).subscribeOn(Schedulers.io()).subscribe());
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    Toast.makeText(streamingetailsActivity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The remote toggle decides from the isFavorite flag rather than the server. It
                // flips the flag and the icon right after subscribing, before the observer reports
                // a result.
                if (streamingetailsActivity.isFavorite) {
                    streamingetailsActivity.repo.api.removeFavorite(mediaItem5.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteRemoveObserver(streamingetailsActivity));
                    streamingetailsActivity.isFavorite = false;
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    return;
                }
                streamingetailsActivity.repo.api.addFavorite(mediaItem5.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteAddObserver(streamingetailsActivity, mediaItem5));
                streamingetailsActivity.isFavorite = true;
                streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                return;
            case 10:
                Context context = (Context) obj2;
                Dialog dialog5 = (Dialog) obj;
                // Opens settings and closes the dialog that held the button.
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog5.dismiss();
                return;
            case 11:
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) obj2;
                ((View.OnClickListener) obj).onClick(view);
                baseTransientBottomBar.dismiss();
                return;
            default:
                // Any caseId above 11 forwards the holder, the web card model and the view to
                // WebAddCardViewHolder.c.
                WebAddCardViewHolder.c((WebAddCardViewHolder) obj2, (CardUiModel.AddCardUiModel.Web) obj, view);
                return;
        }
    }
}
