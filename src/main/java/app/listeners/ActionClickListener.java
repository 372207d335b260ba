/*
 * Handles clicks for many screens through one listener class: the integer type picks a branch of a
 * single switch, and each branch casts owner and item to the concrete screen, adapter, holder or
 * model it expects. Branches open details screens, build and show bottom dialogs (comments,
 * review, report, download options, history removal, unlock), toggle a watchlist entry online or
 * in a local store, resolve or play stream links, and decide whether an episode may play from its
 * premium flag, the ad-unlock setting and a status value. Work leaves this class through
 * startActivity, other listener objects handed the same owner and item, LiveData observers and
 * RxJava subscriptions. Several branches write shared state on their owner, such as the comments
 * adapter, the watchlist item, the link resolver, the countdown timer, the current playback
 * request and the static extractor key and URL of LinkResolver.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.xw.repo.BubbleSeekBar;

import app.player.ui.ItemAdapter;
import app.observers.DialogActionListener;
import app.links.StreamLink;
import adapters.LatestEpisodesAdapter;
import app.player.ui.MediaListAdapter3;
import app.player.ui.MediaListAdapter4;
import app.player.ui.SeasonAdapter;
import app.player.ui.SerieDetailsLauncher;
import app.player.ui.WatchlistRemovedNotifier;
import app.player.ui.WatchlistRemovedToast;
import app.clicks.ClickHandler;
import comments.CommentsAdapter;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.stream.AdCountdownTimer;
import app.stream.DownloadScreen;
import app.ads.EmbedAdapter;
import app.ads.EmbedCastListener;
import episodes.Episode2;
import resolver.LinkResolver;
import history.FavoriteFragment;
import history.SubscribeActionListener;
import home.DownloadWithAppListener;
import logging.Analytics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.playback.PlaybackRequest;
import media.AdPlacement;
import media.EpisodeModel;
import app.media.MediaItem;
import models.MovieDetailsModel;
import playback.PlayerData;
import repository.MediaRepository;
import reviews.ReviewSubmitListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import series.SeriesItem;
import streaming.StreamingAdapter;
import streams.CastEndListener;
import streams.CastStartListener;
import episodelist.EpisodeListFragment;
import io.reactivex.rxjava3.core.Completable;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import utils.DividerDecoration;
import app.util.PlayerPrefs;

/**
 * Click listener shared by several screens; {@code type} selects the action,
 * {@code owner} and {@code item} carry the objects that action works on.
 */
public final class ActionClickListener
        implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value outside 0 to 14 reaches the default branch
     * for the download screen.
     */
    public final int type;
    /**
     * Screen, adapter or view holder the chosen branch acts on; its runtime class must match the
     * cast in that branch, or onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * Model the branch acts on, such as a MediaItem, StreamLink, Episode2, EpisodeModel,
     * AdPlacement or, for type 14, a Dialog to dismiss.
     */
    public final Object item;

    public ActionClickListener(int type, Object owner, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Fixes type to 11, so the context must also be an Activity: that branch casts owner to
     * Activity to finish it before opening the details screen.
     */
    public ActionClickListener(MediaItem item, Context context) {
        this.type = 11;
        this.item = item;
        this.owner = context;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads owner and item only through its own casts, so one instance serves
        // exactly one kind of click decided when it is built.
        switch (this.type) {
            // Comments for an anime: a non-null user id opens the comments dialog, otherwise a
            // login snackbar is shown instead.
            case 0: {
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) this.owner;
                MediaItem anime = (MediaItem) this.item;
                if (animeActivity.authManager.getUserInfo().getId() != null) {
                    String animeId = anime.getId();
                    // A fresh adapter replaces any earlier one on the activity each time the
                    // dialog opens, so the observer below fills this dialog's list only.
                    animeActivity.commentsAdapter = new CommentsAdapter();
                    Dialog commentsDialog = new Dialog(animeActivity);
                    commentsDialog.requestWindowFeature(1);
                    commentsDialog.setContentView(R.layout.dialog_comments);
                    commentsDialog.setCancelable(false);
                    // Starts from the window's attributes; the width and height of -1
                    // (MATCH_PARENT) and gravity 80 (Gravity.BOTTOM) set below make it a
                    // full-screen sheet anchored to the bottom.
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, commentsDialog.getWindow());
                    DialogWindowUtils.copyAttributes(commentsDialog, layoutParams);
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    layoutParams.gravity = 80;
                    RecyclerView commentsList = (RecyclerView) commentsDialog.findViewById(R.id.rv_comments);
                    commentsList.setHasFixedSize(true);
                    commentsList.setNestedScrollingEnabled(false);
                    commentsList.setLayoutManager(new LinearLayoutManager(animeActivity, LinearLayoutManager.VERTICAL, false));
                    commentsList.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(animeActivity, 0)));
                    // The comments adapter's listener is given the activity and this anime's id so
                    // its actions apply to the same title the dialog was opened for.
                    animeActivity.commentsAdapter.listener = new com.applovin.exoplayer2.a.f0_2(2, animeActivity, animeId);
                    TextView commentTotal = (TextView) commentsDialog.findViewById(R.id.comment_total);
                    FloatingActionButton addCommentButton = (FloatingActionButton) commentsDialog.findViewById(R.id.add_comment_btn);
                    EditText commentMessage = (EditText) commentsDialog.findViewById(R.id.comment_message);
                    LinearLayout noCommentFound = (LinearLayout) commentsDialog.findViewById(R.id.no_comment_found);
                    // The id must be numeric text: "123" loads comments for 123, while a
                    // non-numeric id makes parseInt throw before the dialog is shown.
                    animeActivity.viewModel.loadComments(Integer.parseInt(animeId));
                    // The observer holds every view it fills, so each LiveData update redraws the
                    // list, the empty-state layout and the total in this dialog.
                    DetailsCommentsObserver commentsObserver = new DetailsCommentsObserver(animeActivity, commentsList, noCommentFound, commentTotal, addCommentButton, commentMessage, animeId);
                    animeActivity.viewModel.commentsLiveData.observe(animeActivity, commentsObserver);
                    // Removing the observer on dismiss matters because it is bound to the
                    // activity's lifecycle; without this, each reopening would add another live
                    // observer updating old, dismissed views.
                    commentsDialog.setOnDismissListener(dialog -> animeActivity.viewModel.commentsLiveData.removeObserver(commentsObserver));
                    commentsDialog.show();
                    // Window attributes are applied after show so they take effect on the window
                    // that is actually displayed.
                    commentsDialog.getWindow().setAttributes(layoutParams);
                    commentsDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(commentsDialog, 0));
                    commentsDialog.show();
                    commentsDialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Text is empty because the snackbar content is replaced by the inflated login
                    // layout below.
                    Snackbar snackbar = Snackbar.make(animeActivity.binding.rootLayout, "", Snackbar.LENGTH_LONG);
                    View loginView = animeActivity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    View snackbarView = snackbar.getView();
                    // Colour 0 is fully transparent and the padding is cleared, so only the custom
                    // login layout is visible inside the snackbar.
                    snackbarView.setBackgroundColor(0);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarView;
                    snackbarLayout.setPadding(0, 0, 0, 0);

                    loginView.findViewById(R.id.tv_undo).setOnClickListener(new DialogActionListener(1, animeActivity, snackbar));
                    // Index 0 places the login view first inside the snackbar layout, ahead of its
                    // default children.
                    snackbarLayout.addView(loginView, 0);
                    snackbar.show();

                }
                break;
            }
            // Opens the details screen matching the item's type string; any type other than
            // "anime", "serie" or "movie" does nothing.
            case 1: {
                ItemAdapter itemAdapter = (ItemAdapter) this.owner;
                MediaItem mediaItem = (MediaItem) this.item;
                String mediaType = mediaItem.getType();
                Intent detailsIntent;
                if ("anime".equals(mediaType)) {
                    detailsIntent = new Intent(itemAdapter.context, AnimeDetailsActivity.class);
                    detailsIntent.putExtra("movie", mediaItem);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the adapter
                    // holds a context that is not an Activity; all three targets read the item
                    // under the "movie" extra.
                    detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    itemAdapter.context.startActivity(detailsIntent);
                } else if ("serie".equals(mediaType)) {
                    detailsIntent = new Intent(itemAdapter.context, SerieDetailsActivity.class);
                    detailsIntent.putExtra("movie", mediaItem);
                    detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    itemAdapter.context.startActivity(detailsIntent);
                } else if ("movie".equals(mediaType)) {
                    detailsIntent = new Intent(itemAdapter.context, MovieDetailsActivity.class);
                    detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    detailsIntent.putExtra("movie", mediaItem);
                    itemAdapter.context.startActivity(detailsIntent);
                }
                break;
            }
            // Toggles a series in the watchlist, either through the server or through the local
            // store, and swaps the icon at once.
            case 2: {
                int onlineWatchlist;
                SeasonAdapter.SeasonViewHolder seasonHolder = (SeasonAdapter.SeasonViewHolder) this.owner;
                SeriesItem serie = (SeriesItem) this.item;
                onlineWatchlist = seasonHolder.outer.settingsManager.getSettings().getOnlineWatchlist();

                // The online path needs both the online-watchlist setting equal to 1 and a
                // logged-in user; if either fails, the local store is used.
                if (onlineWatchlist == 1 && seasonHolder.outer.authManager.getUserInfo().getId() != null) {
                    String serieId;
                    // The holder's inWatchlist flag chooses remove versus add; the call runs on
                    // the io scheduler and its result reaches the subscriber on the main thread.
                    if (seasonHolder.outer.inWatchlist) {
                        serieId = String.valueOf(serie.getId());
                        seasonHolder.outer.serieRepository.apiService.removeFromWatchlist(serieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemovedToast(seasonHolder));
                        // The icon changes immediately, without waiting for the server reply
                        // handled by the subscriber.
                        seasonHolder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Object logArgs = new Object[0];
                        Analytics.instance.log("Added To Watchlist", (Object[]) logArgs);
                        serieId = String.valueOf(serie.getId());
                        seasonHolder.outer.serieRepository.apiService.addToWatchlist(serieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemovedNotifier(seasonHolder));
                        seasonHolder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The model is built from the series id (used for both id fields), name and
                    // poster, and stored on the adapter before the background action is created.
                    seasonHolder.outer.watchlistItem = new MovieDetailsModel(String.valueOf(serie.getId()), String.valueOf(serie.getId()), serie.getName(), serie.getPosterPath());
                    MediaRepository tracker = seasonHolder.outer.analyticsTracker;
                    // The id goes through String and back to int, so it must be numeric text or
                    // parseInt throws.
                    int serieIdNumber = Integer.parseInt(String.valueOf(serie.getId()));
                    // Membership is checked on the calling thread, and its answer alone picks
                    // remove versus add for this click.
                    boolean inFavorites = tracker.database.hasItem(serieIdNumber);

                    CompositeDisposable disposables;
                    Completable task;
                    if (inFavorites) {
                        Object removedArgs = new Object[0];
                        Analytics.instance.log("Removed From Watchlist", (Object[]) removedArgs);
                        com.applovin.exoplayer2.h.l0_2 removeAction = new com.applovin.exoplayer2.h.l0_2(seasonHolder, 7);
                        disposables = seasonHolder.outer.disposables;
                        // The action object gets the holder, and Completable.fromAction runs it
                        // when subscribed.
                        task = Completable.fromAction(removeAction);

                        // The subscription runs on the io scheduler with no observeOn and is kept
                        // in the adapter's disposables, so it can be disposed together with the
                        // adapter's other work.
                        disposables.add(task.subscribeOn(Schedulers.io()).subscribe());
                        // Icon and toast are updated right away, before the background action has
                        // finished.
                        seasonHolder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(seasonHolder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Object[] addedArgs = new Object[0];
                        Analytics.instance.log("Added To Watchlist", addedArgs);
                        com.appodeal.ads.services.adjust.AddToWatchlistAction addAction = new com.appodeal.ads.services.adjust.AddToWatchlistAction(seasonHolder, 2);
                        disposables = seasonHolder.outer.disposables;
                        task = Completable.fromAction(addAction);

                        // Same pattern as removal: the add action runs on the io scheduler,
                        // tracked by the same disposables.
                        disposables.add(task.subscribeOn(Schedulers.io()).subscribe());
                        seasonHolder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(seasonHolder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Opens movie details for the tapped item; unlike type 1, no NEW_TASK flag is set, so
            // the adapter's context is used to start it as is.
            case 3: {
                MediaListAdapter3.MediaViewHolder movieHolder = (MediaListAdapter3.MediaViewHolder) this.owner;
                MediaItem movie = (MediaItem) this.item;
                movieHolder.outer.context.startActivity(new Intent(movieHolder.outer.context, MovieDetailsActivity.class).putExtra("movie", movie));
                break;
            }
            // Opens anime details for the tapped item through the adapter's context, passing it
            // under the same "movie" extra.
            case 4: {
                MediaListAdapter4.MediaViewHolder animeHolder = (MediaListAdapter4.MediaViewHolder) owner;
                MediaItem anime = (MediaItem) item;
                animeHolder.outer.context.startActivity(new Intent(animeHolder.outer.context, AnimeDetailsActivity.class).putExtra("movie", anime));
                break;
            }
            // Looks up the full series for the episode's series id on the io scheduler, and the
            // launcher receives the result on the main thread to open it.
            case 5: {
                LatestEpisodesAdapter.EpisodeViewHolder episodeHolder = (LatestEpisodesAdapter.EpisodeViewHolder) owner;
                Episode2 episode = (Episode2) item;
                episodeHolder.outer.repository.getSerie(String.valueOf(episode.getSerieId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsLauncher(episodeHolder));
                break;
            }
            // Review dialog for a movie; a user with no id only sees the login-required toast.
            case 6: {
                MovieDetailsActivity movieActivity = (MovieDetailsActivity) owner;
                MediaItem movie = (MediaItem) item;
                if (movieActivity.authManager.getUserInfo().getId() == null) {
                    Toast.makeText(movieActivity, movieActivity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    Dialog reviewDialog = new Dialog(movieActivity);
                    reviewDialog.requestWindowFeature(1);
                    reviewDialog.setContentView(R.layout.dialog_review);
                    reviewDialog.setCancelable(true);
                    // Same bottom, full-screen window setup as the other dialogs: width and height
                    // -1, gravity 80.
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, reviewDialog.getWindow());
                    DialogWindowUtils.copyAttributes(reviewDialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    TextView movieTitle = (TextView) reviewDialog.findViewById(R.id.movietitle);
                    TextView userRating = (TextView) reviewDialog.findViewById(R.id.userRating);
                    BubbleSeekBar storySeekbar = (BubbleSeekBar) reviewDialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar charactersSeekbar = (BubbleSeekBar) reviewDialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar motionDesignSeekbar = (BubbleSeekBar) reviewDialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekbar = (BubbleSeekBar) reviewDialog.findViewById(R.id.musicSeekbar);
                    // The motion-design bar is hidden but still passed to every listener and to
                    // the submit handler, so all of them work with the same four bars.
                    motionDesignSeekbar.setVisibility(View.GONE);
                    movieTitle.setText(movie.getTitle());

                    // Each bar gets its own listener built with the rating label and all four
                    // bars, so moving any one bar can refresh the label from the whole set.
                    storySeekbar.setOnProgressChangedListener(new ProgressLabelUpdater(userRating, storySeekbar, charactersSeekbar, motionDesignSeekbar, musicSeekbar));

                    charactersSeekbar.setOnProgressChangedListener(new ColorSeekListener(userRating, storySeekbar, charactersSeekbar, motionDesignSeekbar, musicSeekbar));

                    motionDesignSeekbar.setOnProgressChangedListener(new ProgressSyncListener(userRating, storySeekbar, charactersSeekbar, motionDesignSeekbar, musicSeekbar));

                    musicSeekbar.setOnProgressChangedListener(new SeekBarLabelUpdater(userRating, storySeekbar, charactersSeekbar, motionDesignSeekbar, musicSeekbar));

                    Button submitButton = (Button) reviewDialog.findViewById(R.id.view_report);
                    reviewDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogCloseListener(reviewDialog, 11));
                    // The submit handler receives the activity, the movie, all four bars and the
                    // dialog, so it reads the final values at the moment of submission.
                    submitButton.setOnClickListener(new ReviewSubmitListener(movieActivity, movie, storySeekbar, charactersSeekbar, motionDesignSeekbar, musicSeekbar, reviewDialog));

                    reviewDialog.show();
                    reviewDialog.getWindow()
                            .setAttributes(layoutParams);
                    reviewDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogCloseListener(reviewDialog, 9));
                    reviewDialog.show();
                    reviewDialog.getWindow()
                            .setAttributes(layoutParams);
                }
                break;
            }
            // Download click for an episode link; with download options set to 1, a link that is
            // neither external nor from a supported host gets a choice dialog, otherwise it
            // downloads directly.
            case 7: {
                EpisodeListFragment.EpisodeAdapter episodeAdapter = (EpisodeListFragment.EpisodeAdapter) this.owner;
                final StreamLink link = (StreamLink) this.item;
                EpisodeListFragment fragment = episodeAdapter.outer;
                if (fragment.settingsManager.getSettings().getDownloadOptions() == 1) {
                    if (link.getExternal() == 1) {
                        // External links are handed to whatever app handles ACTION_VIEW for that
                        // URI, with no download started here.
                        fragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link.getLink())));
                    } else if (link.getSupportedHosts() == 1) {
                        // the link has to be resolved before it can be used
                        fragment.linkResolver = new LinkResolver(fragment.context);
                        // The extractor key is only set when the settings hold a key and the key
                        // check passes; otherwise LinkResolver keeps whatever static key it
                        // already has.
                        if (fragment.settingsManager.getSettings().getExtractorKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(fragment.settingsManager)) {
                            LinkResolver.extractorKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(fragment.settingsManager, fragment.linkResolver);
                        }
                        // extractorKey and extractorUrl are static, so the values written here are
                        // shared by every LinkResolver, including those created by other branches.
                        LinkResolver.extractorUrl = PlayerPrefs.extractorUrl;
                        // The listener must be attached before resolve starts; this path uses
                        // CastStartListener, while the direct path below uses CastEndListener.
                        fragment.linkResolver.listener = new CastStartListener(episodeAdapter, link);
                        fragment.linkResolver.resolve(link.getLink());
                    } else {
                        Dialog optionsDialog = new Dialog(fragment.context);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                DialogFactory.setUp(optionsDialog, 1, R.layout.dialog_download_options, false));
                        DialogWindowUtils.copyAttributes(optionsDialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;

                        LinearLayout withAdm = optionsDialog.findViewById(R.id.withAdm);
                        LinearLayout withApp = optionsDialog.findViewById(R.id.withApp);
                        LinearLayout with1Dm = optionsDialog.findViewById(R.id.with1DM);
                        // Each of the three choices gets a listener built from the same adapter
                        // and link, so any choice acts on the tapped link.
                        withAdm.setOnClickListener(new AnimeLongClickListener(5, episodeAdapter, link));
                        with1Dm.setOnClickListener(new DownloadOptionListenerTwo(8, episodeAdapter, link));
                        withApp.setOnClickListener(new DownloadWithAppListener(episodeAdapter, link, optionsDialog, 3));
                        optionsDialog.show();
                        optionsDialog.getWindow()
                                .setAttributes(layoutParams);
                        com.applovin.exoplayer2.a.p0_2.g(optionsDialog, 13, optionsDialog.findViewById(R.id.bt_close), layoutParams);

                    }
                } else if (link.getExternal() == 1) {
                    fragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link.getLink())));
                } else if (link.getSupportedHosts() == 1) {
                    // the link has to be resolved before it can be used
                    fragment.linkResolver = new LinkResolver(fragment.context);
                    if (fragment.settingsManager.getSettings().getExtractorKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(fragment.settingsManager)) {
                        LinkResolver.extractorKey = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(fragment.settingsManager, fragment.linkResolver);
                    }
                    LinkResolver.extractorUrl = PlayerPrefs.extractorUrl;
                    fragment.linkResolver.listener = new CastEndListener(episodeAdapter, link);
                    fragment.linkResolver.resolve(link.getLink());
                } else {
                    // Plain links with no external flag and no supported host go straight to the
                    // adapter's download using the link itself as the URL.
                    episodeAdapter.startDownload(link, link.getLink());
                }
                break;
            }
            // Confirmation dialog for removing an item from the watching history; deletion only
            // happens through the delete button's listener.
            case 8: {
                FavoriteFragment.FavoriteAdapter favoriteAdapter = (FavoriteFragment.FavoriteAdapter) this.owner;
                EpisodeModel historyItem = (EpisodeModel) this.item;
                FavoriteFragment favoriteFragment = favoriteAdapter.outer;

                Dialog removeDialog = new Dialog(favoriteFragment.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setUp(removeDialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyAttributes(removeDialog, layoutParams);
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                TextView movieTitle = (TextView) removeDialog.findViewById(R.id.movietitle);
                TextView overviewLabel = (TextView) removeDialog.findViewById(R.id.text_overview_label);

                movieTitle.setText(historyItem.getTitle());
                // The message is the question string, a space, the title, then the suffix string:
                // for title "Dune" it reads question + " Dune" + suffix.
                overviewLabel.setText(favoriteFragment.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + historyItem.getTitle() + favoriteFragment.context.getString(R.string.from_your_lists));

                removeDialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new HistoryDeleteListener(3, favoriteAdapter, historyItem, removeDialog));
                removeDialog.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogCloseListener(removeDialog, 8));
                removeDialog.show();
                removeDialog.getWindow()
                        .setAttributes(layoutParams);
                com.applovin.exoplayer2.a.p0_2.g(removeDialog, 16, removeDialog.findViewById(R.id.bt_close), layoutParams);

                break;
            }
            // Handles a tapped stream in the player's stream list: embed links open in
            // EmbedActivity, supported hosts are resolved, other links play in the current player.
            case 9: {
                EmbedAdapter.EmbedViewHolder embedHolder = (EmbedAdapter.EmbedViewHolder) this.owner;
                StreamLink link = (StreamLink) this.item;

                EmbedAdapter embedAdapter;
                if (link.getEmbed() == 1) {
                    embedAdapter = embedHolder.outer;
                    String embedLink = link.getLink();
                    Intent embedIntent = new Intent(embedAdapter.context, EmbedActivity.class);
                    embedIntent.putExtra("link", embedLink);
                    // The raw link is passed under the "link" extra; no resolving happens for
                    // embed links.
                    embedAdapter.context.startActivity(embedIntent);
                } else {
                    if (link.getSupportedHosts() == 1) {
                        // the link has to be resolved before it can be played
                        LinkResolver resolver = new LinkResolver(embedHolder.outer.context);
                        if (embedHolder.outer.settingsManager.getSettings().getExtractorKey() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(embedHolder.outer.settingsManager)) {
                            // Here the key comes straight from the settings, unlike the episode
                            // download branch, which derives it through ResolverKeyHelpers.
                            LinkResolver.extractorKey = embedHolder.outer.settingsManager.getSettings().getExtractorKey();
                        }
                        LinkResolver.extractorUrl = PlayerPrefs.extractorUrl;
                        // The listener is set before resolve so the resolved result can be passed
                        // back with the holder and the original link.
                        resolver.listener = new EmbedCastListener(embedHolder, link);
                        resolver.resolve(link.getLink());
                    } else {
                        // play the link directly in the current player
                        EasyPlexMainPlayer idPlayer = (EasyPlexMainPlayer) embedHolder.outer.context;
                        // The current video's id, name, type, season and quality are reused. Only
                        // the link, HLS and DRM fields come from the clicked stream.
                        String videoId = ((PlayerData) idPlayer.getPlayerData()).getVideoId();
                        // The adapter's context must be the main player activity; each field is
                        // read from its current player data through a fresh cast.
                        EasyPlexMainPlayer namePlayer = (EasyPlexMainPlayer) embedHolder.outer.context;
                        String videoName = ((PlayerData) namePlayer.getPlayerData()).getVideoName();
                        EasyPlexMainPlayer typePlayer = (EasyPlexMainPlayer) embedHolder.outer.context;
                        String videoType = ((PlayerData) typePlayer.getPlayerData()).getVideoType();
                        EasyPlexMainPlayer seasonPlayer = (EasyPlexMainPlayer) embedHolder.outer.context;
                        // The season is turned into text with String.valueOf before it goes into
                        // the request.
                        String videoSeason = String.valueOf(((PlayerData) seasonPlayer.getPlayerData()).getVideoSeason());
                        EasyPlexMainPlayer qualityPlayer = (EasyPlexMainPlayer) embedHolder.outer.context;
                        String videoQuality = ((PlayerData) qualityPlayer.getPlayerData()).getVideoQuality();
                        // The request is also stored on the adapter's media field, so the adapter
                        // keeps the request that is now playing; fields not passed here are null
                        // or zero.
                        PlaybackRequest request = embedHolder.outer.media = PlaybackRequest.create(videoId, null, videoType, videoName, videoQuality, link.getLink(), videoSeason
                                , null, null, null, null, null, null, null, null, null, null
                                , link.getHls(), null, null
                                , 0, 0, null, null, 0.0f, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
                        ((EasyPlexMainPlayer) embedHolder.outer.context).loadMedia(request);
                        // After loading, the stream list is closed through the adapter's player
                        // reference, which must also be the main player activity.
                        EasyPlexMainPlayer player = (EasyPlexMainPlayer) embedHolder.outer.player;
                        player.closeStreamList();
                    }
                }
                break;
            }
            // Decides how a tapped episode plays; the checks run in order and the first match
            // wins.
            case 10: {
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity) this.owner;
                Episode2 episode = (Episode2) this.item;
                // A null or empty link stops here with the unavailable dialog, before any premium
                // check runs.
                if (episode.getLink() == null || episode.getLink().isEmpty()) {
                    DialogUtils.showStreamUnavailable(episodeActivity);
                } else if (episode.getPremium().intValue() == 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeActivity.statusManager) == 1) {
                    // Premium episode with a status value of 1: ads are released and the episode
                    // plays directly.
                    episodeActivity.adsManager.release();
                    episodeActivity.playEpisode(episode);
                } else if (episodeActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episode
                        .getPremium().intValue() != 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeActivity.statusManager) == 0) {
                    // Ad-unlock is on, the episode is not premium and the status value is 0, so
                    // the user must watch an ad or go pro first.
                    Dialog unlockDialog = new Dialog(episodeActivity);
                    unlockDialog.requestWindowFeature(1);
                    unlockDialog.setContentView(R.layout.watch_to_unlock);
                    unlockDialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, unlockDialog.getWindow());
                    DialogWindowUtils.copyAttributes(unlockDialog, layoutParams);
                    // -2 is WRAP_CONTENT, so this dialog keeps its natural size instead of filling
                    // the screen.
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    unlockDialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new MultiActionClickListener(episodeActivity, episode, "serie", unlockDialog, 5));
                    unlockDialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new ClickHandler(11, episodeActivity, unlockDialog));
                    androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(unlockDialog, 17, unlockDialog.findViewById(R.id.bt_close), layoutParams);
                } else if (episodeActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episode
                        .getPremium().intValue() == 0) {
                    // Ad-unlock is off and the episode is free, so it plays directly; getPremium
                    // must not be null, as intValue is called on it.
                    episodeActivity.playEpisode(episode);
                } else if (com.applovin.exoplayer2.a.p0_2.a(episodeActivity.statusManager) == 1 && episode
                        .getPremium().intValue() == 0) {
                    // Example: ad-unlock 1, premium 0, status 1 fails the unlock check and the
                    // previous check, then plays here.
                    episodeActivity.playEpisode(episode);
                } else {
                    // Reached for a premium episode without status 1, e.g. premium 1, status 0,
                    // which fails every earlier check.
                    DialogUtils.showPremiumRequired((Context) episodeActivity);
                }

                break;
            }
            // Opens anime or series details from an item shown inside an activity, replacing that
            // activity.
            case 11: {
                MediaItem mediaItem;
                mediaItem = (MediaItem) item;
                if (mediaItem.getIsAnime() == 1) {
                    ((Activity) owner).finish();
                    Intent animeIntent = new Intent((Context) owner, AnimeDetailsActivity.class);
                    animeIntent.putExtra("movie", mediaItem);
                    ((Context) owner).startActivity(animeIntent);
                } else {
                    ((Activity) owner).finish();
                    Intent serieIntent = new Intent((Context) owner, SerieDetailsActivity.class);
                    serieIntent.putExtra("movie", mediaItem);
                    ((Context) owner).startActivity(serieIntent);
                }
                break;
            }
            // Report dialog for a series, showing its name and poster with a message field.
            case 12: {
                SerieDetailsActivity serieActivity = (SerieDetailsActivity) this.owner;
                MediaItem serie = (MediaItem) this.item;
                String serieName = serie.getName();
                String posterPath = serie.getPosterPath();
                Dialog reportDialog = new Dialog(serieActivity);
                reportDialog.requestWindowFeature(1);
                reportDialog.setContentView(R.layout.dialog_report);
                reportDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, reportDialog.getWindow());
                DialogWindowUtils.copyAttributes(reportDialog, layoutParams);
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                EditText reportMessage = (EditText) reportDialog.findViewById(R.id.et_post);
                TextView movieTitle = (TextView) reportDialog.findViewById(R.id.movietitle);
                ImageView moviePoster = (ImageView) reportDialog.findViewById(R.id.image_movie_poster);

                movieTitle.setText(serieName);
                // The poster is loaded from the item's poster path into the dialog's image view.
                AppUtils.loadImage(serieActivity, moviePoster, posterPath);
                reportDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogCloseListenerThree(reportDialog, 8));
                reportDialog.findViewById(R.id.view_report)
                        .setOnClickListener(new DialogActionClickListener(serieActivity, reportMessage, serieName, reportDialog, 7));
                reportDialog.show();
                reportDialog.getWindow()
                        .setAttributes(layoutParams);
                reportDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogCloseListener(reportDialog, 12));
                reportDialog.show();
                reportDialog.getWindow()
                        .setAttributes(layoutParams);
                break;
            }
            // Replaces the current activity with the streaming details screen for the tapped item.
            case 13: {
                StreamingAdapter.StreamingHolder streamingHolder = (StreamingAdapter.StreamingHolder) this.owner;
                final MediaItem stream;
                stream = (MediaItem) this.item;
                StreamingAdapter streamingAdapter = streamingHolder.outer;
                ((Activity) streamingAdapter.context).finish();
                Intent streamIntent = new Intent(streamingAdapter.context, StreamingetailsActivity.class);
                streamIntent.putExtra("movie", stream);
                streamingAdapter.context.startActivity(streamIntent);
                break;
            }
            // The item here is the dialog itself, closed after the settings screen is launched.
            case 14: {
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.owner;
                Dialog btnNotReallyDialog = (Dialog) this.item;
                streamingActivity.startActivity(new Intent(streamingActivity, SettingsActivity.class));
                btnNotReallyDialog.dismiss();
                break;
            }
            // download screen adapter click
            default: {
                DownloadScreen.EpisodeHolder episodeHolder = (DownloadScreen.EpisodeHolder) this.owner;
                AdPlacement placement = (AdPlacement) this.item;
                DownloadScreen downloadScreen = episodeHolder.outer;
                // Same first check as the episode branch: premium with status 1 releases ads and
                // plays at once.
                if (placement.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(downloadScreen.statusManager) == 1) {
                    downloadScreen.adsManager.release();
                    episodeHolder.play(placement);
                } else {
                    Context context = downloadScreen.context;
                    // The webview setting is checked before any premium or ad-unlock rule, so with
                    // it on, even a free placement goes through the countdown dialog.
                    if (downloadScreen.settingsManager.getSettings().getEpisodeWebview() == 1) {
                        Dialog webviewDialog = androidx.datastore.preferences.protobuf.PreparedDialogs.create(context, 1,
                                R.layout.episode_webview, false);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, webviewDialog.getWindow());
                        DialogWindowUtils.copyAttributes(webviewDialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        // The timer gets the holder, dialog and placement; it is started before
                        // the dialog shows, and the value start returns is kept on the screen.
                        downloadScreen.countDownTimer = new AdCountdownTimer(episodeHolder, webviewDialog, placement).start();
                        webviewDialog.show();
                        webviewDialog.getWindow()
                                .setAttributes(layoutParams);
                    } else if (downloadScreen.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && placement.getPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(downloadScreen.statusManager) == 0) {
                        Dialog subscribeDialog = androidx.datastore.preferences.protobuf.PreparedDialogs.create(context, 1,
                                R.layout.dialog_subscribe, false);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, subscribeDialog.getWindow());
                        DialogWindowUtils.copyAttributes(subscribeDialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;

                        subscribeDialog.findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(new SubscribeActionListener(2, episodeHolder, placement, subscribeDialog));
                        subscribeDialog.findViewById(R.id.text_view_go_pro)
                                .setOnClickListener(new app.listeners.ClickHandler(11, episodeHolder, subscribeDialog));
                        subscribeDialog.findViewById(R.id.bt_close)
                                .setOnClickListener(new DialogCloseListenerThree(subscribeDialog, 11));
                        subscribeDialog.show();
                        subscribeDialog.getWindow()
                                .setAttributes(layoutParams);
                    } else if (downloadScreen.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && placement.getPremium() == 0) {
                        // Ad-unlock off and a free placement plays without any dialog.
                        episodeHolder.play(placement);
                    } else {
                        // Example: ad-unlock 1, premium 0, status 1 plays here; premium 1 with
                        // status 0 reaches the premium-required dialog.
                        if (com.applovin.exoplayer2.a.p0_2.a(downloadScreen.statusManager) == 1 && placement.getPremium() == 0) {
                            episodeHolder.play(placement);
                        } else {
                            DialogUtils.showPremiumRequired(context);
                        }
                    }
                }
                break;
            }
        }

    }
}
