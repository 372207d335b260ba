package com.sylario.ui.moviedetails;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.links.StreamLink;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler;
import app.listeners.DismissClickListener;
import app.binding.MovieDetailsBinding;
import app.media.MediaItem;
import app.player.ui.InitializationCallback;
import app.util.PlayerPrefs;

import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.sylario.ui.base.AdGate;
import com.sylario.ui.base.RewardedAds;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.ui.viewmodels.MovieDetailViewModel;

import comments.CommentsAdapter;

import credits.DetailsAdapter;

import dagger.android.AndroidInjector;

import episodelist.EpisodeListFragment;

import favorites.FavoriteResult;

import injection.InjectorHolder;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import logging.Analytics;

import r9.VideoSource;

import repository.MediaRepository;

import resolver.LinkResolver;

import settings.Settings;
import settings.SettingsProvider;

import streams.StreamOption;

/**
 * The details screen of a movie (extra "movie"): its details, cast, comments, favourite state
 * and the buttons that play, download or share it.
 */
public class MovieDetailsActivity extends AppCompatActivity implements InjectorHolder {

    public static int DEFAULT_FLAG;
    public static int TYPE;
    public static int displayMode;
    public static int viewType;

    @Inject public AuthManager authManager;
    @Inject public SettingsProvider settingsManager;
    @Inject public MediaRepository repository;
    @Inject public MediaRepository tracker;
    @Inject public SharedPreferences preferences;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /** The subscription checks read the one session under these names too. */
    public AuthManager session;
    public AuthManager accessMode;
    public MediaRepository mediaRepository;
    /** The server settings, read when asked. */
    public final Provider<Settings> settingsProvider = () -> settingsManager.getSettings();
    public final Provider<Settings> userSession = () -> settingsManager.getSettings();
    /** The signed-in session, read when asked. */
    public final Provider<app.auth.UserAuth> settings = () -> authManager.currentSession();

    public MovieDetailsBinding binding;
    public MovieDetailViewModel movieDetailViewModel;
    public MovieDetailViewModel viewModel;
    public LoginViewModel loginViewModel;
    public CommentsAdapter commentsAdapter;
    public DetailsAdapter castAdapter;
    public AdGate adManager;
    public AdGate adsHelper;
    public AdGate adsLauncher;
    public CountDownTimer countDownTimer;
    public CountDownTimer unlockTimer;
    public MediaItem mediaInfo;
    public String mediaGenre;
    public boolean isFavorite;
    public boolean verified;
    public boolean vpnDetected;
    /** The one-time overlay that points at the cast button (castContext, the button's menu item). */
    public com.google.android.gms.cast.framework.IntroductoryOverlay introOverlay;
    /** The queue popup last shown for a chosen server while casting. */
    public androidx.appcompat.widget.PopupMenu queuePopup;
    public android.view.MenuItem castContext;
    /** Once devices are there and the cast button shows, its introduction is posted (state 1: no devices). */
    public final CastStateListener castStateListener = state -> {
        if (state != 1 && introOverlay == null && castContext != null && castContext.isVisible()) {
            new Handler(Looper.getMainLooper()).post(new androidx.activity.i_2(this, 11));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        session = authManager;
        accessMode = authManager;
        mediaRepository = repository;
        adManager = new AdGate(this);
        adsHelper = adManager;
        adsLauncher = adManager;
        if (settingsManager.getSettings().getAppodealAppKey() != null) {
            Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL, new InitializationCallback(1));
        }
        binding = MovieDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.castList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        movieDetailViewModel = provider.get(MovieDetailViewModel.class);
        viewModel = movieDetailViewModel;
        loginViewModel = provider.get(LoginViewModel.class);
        mediaInfo = getIntent().getParcelableExtra("movie");
        if (mediaInfo != null) {
            binding.titleText.setText(mediaInfo.getTitle());
            // The intent's item may carry its id only: the screen binds the server's movie.
            movieDetailViewModel.movieDetails.observe(this, new app.observers.ObserverDispatcher(this, 4));
            movieDetailViewModel.getMovieDetails(mediaInfo.getId());
        }
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows the release date (the server's "yyyy-MM-dd") as the locale's medium date; an empty
     * date hides the line, and one that isn't a date throws ParseException.
     */
    public void loadReleaseDate(String releaseDate) throws java.text.ParseException {
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            binding.releaseDateText.setVisibility(View.GONE);
            return;
        }
        java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(releaseDate.trim());
        binding.releaseDateText.setText(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date));
        binding.releaseDateText.setVisibility(View.VISIBLE);
    }

    /** Loads what the screen shows beside the details, keyed by the movie's id: its comments. */
    public void loadMediaExtras(String id) {
        movieDetailViewModel.loadComments(Integer.parseInt(id));
    }

    /**
     * Plays the movie: its servers are offered in a list, and the chosen one plays (see
     * {@link #playServer(MediaItem, VideoSource)}).
     */
    public void startStreaming(MediaItem item) {
        List<VideoSource> videos = item.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] servers = new String[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            VideoSource video = videos.get(i);
            servers[i] = video.getLang() != null ? video.getServer() + " - " + video.getLang() : video.getServer();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.movie_select_server)
                .setItems(servers, (dialog, which) -> playServer(item, videos.get(which)))
                .show();
    }

    /**
     * Plays one server of the movie: an embed link opens the embed player, a hosted link goes
     * through the link resolver and its qualities are offered, any other link plays at once.
     */
    public void playServer(MediaItem item, VideoSource video) {
        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
            PlayerPrefs.header = video.getHeader();
        }
        if (video.getUserAgent() != null && !video.getUserAgent().isEmpty()) {
            PlayerPrefs.userAgent = video.getUserAgent();
        }
        if (video.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", video.getLink()));
        } else if (video.getNeedsResolve() == 1) {
            if (settingsManager.getSettings().getResolverKey() != null) {
                LinkResolver.resolverKey = settingsManager.getSettings().getResolverKey();
            }
            LinkResolver.token = PlayerPrefs.resolverToken;
            LinkResolver.extractorUrl = PlayerPrefs.extractorUrl;
            LinkResolver resolver = new LinkResolver(this);
            resolver.callback = new QualityCallback(this, item, video);
            resolver.resolve(video.getLink());
        } else {
            playLink(item, video.getLink(), video.getServer());
        }
    }

    /**
     * Plays a link of the movie: on the connected cast device when there is one, else in the
     * player the user picks (when the settings ask for the choice), else in the built-in player;
     * once it plays, the movie goes into the watch history (History's Movies tab, the home's
     * continue watching).
     */
    public void playLink(MediaItem item, String url, String server) {
        CastSession session = androidx.fragment.app.CastSessions.current(this);
        if (session != null && session.isConnected()) {
            castStream(session, item, url);
        } else if (settingsManager.getSettings().getPlayerChooser() == 1) {
            showPlayerSheet(item, url);
            return; // recorded when a row of the sheet plays it
        } else {
            app.util.AppUtils.startPlayer(this, item, url, server);
        }
        repository.addToHistory(item, null, null, "movie");
    }

    /**
     * Sends the link to the connected cast device under the movie's title; when the device already
     * plays a queue, the popup asks to play it now, next or add it to the queue.
     */
    public void castStream(CastSession session, MediaItem item, String url) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle());
        MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata).build();
        cast.CastQueueManager queue = cast.CastQueueManager.getInstance(this);
        if (!queue.detached && queue.getCount() > 0) {
            // The device already plays a queue: the popup's play now, play next or add to queue.
            queuePopup = new androidx.appcompat.widget.PopupMenu(this, binding.commentsButton);
            queuePopup.getMenuInflater().inflate(R.menu.popup_add_to_queue, queuePopup.getMenu());
            queuePopup.setOnMenuItemClickListener(new app.download.CastQueueMenuListener(this, info, session.getRemoteMediaClient(), 0));
            queuePopup.show();
            return;
        }
        session.getRemoteMediaClient().queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(info).build()}, 0, 0, null);
    }

    /** The player sheet: VLC, MX Player, the built-in player or Web Video Caster play the link. */
    public void showPlayerSheet(MediaItem item, String url) {
        android.app.Dialog sheet = new android.app.Dialog(this);
        sheet.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        sheet.setContentView(R.layout.dialog_bottom_stream);
        sheet.findViewById(R.id.vlc).setOnClickListener(v -> {
            app.util.AppUtils.startVlcPlayer(this, url, item, settingsManager);
            sheet.dismiss();
            repository.addToHistory(item, null, null, "movie");
        });
        sheet.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            app.util.AppUtils.startMxPlayer(this, url, item, settingsManager);
            sheet.dismiss();
            repository.addToHistory(item, null, null, "movie");
        });
        sheet.findViewById(R.id.webCast).setOnClickListener(v -> {
            app.util.AppUtils.startWebCast(this, url, item, settingsManager);
            sheet.dismiss();
            repository.addToHistory(item, null, null, "movie");
        });
        ActionClickListener3 builtIn = new ActionClickListener3(this, url, item, sheet, 4);
        sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            builtIn.onClick(v);
            repository.addToHistory(item, null, null, "movie");
        });
        sheet.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(sheet, 6));
        sheet.show();
    }

    /** Plays the movie after the "watch ads to unlock" dialog when it comes with ads. */
    public void startStreamingWithAds(MediaItem item, boolean withAds) {
        if (withAds) {
            showUnlockDialog(item, true);
        } else {
            startStreaming(item);
        }
    }

    /**
     * Starts the download of the movie's first link: its download links when the settings
     * download those, else its stream links. The link goes through the download button of a
     * title's links (ActionClickListener kind 7), which follows the settings' download options
     * (ADM, 1DM or the app's own downloader).
     */
    public void startDownload(MediaItem item) {
        List<StreamLink> links = settingsManager.getSettings().getDownloadMode() == 1 ? item.getDownloadLinks() : item.getStreamLinks();
        if (links == null || links.isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        EpisodeListFragment host = new EpisodeListFragment();
        host.context = this;
        host.settingsManager = settingsManager;
        host.settingsProvider = settingsManager;
        host.media = item;
        new app.listeners.ActionClickListener(7, new EpisodeListFragment.EpisodeAdapter(host), links.get(0)).onClick(binding.downloadButton);
    }

    /**
     * The "watch ads to unlock" dialog: the rewarded ad of the network the settings name unlocks
     * the movie, which then plays (or downloads); "go pro" opens the settings.
     */
    public void showUnlockDialog(MediaItem item, boolean play) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
            dialog.dismiss();
            showRewardedAd(play ? () -> startStreaming(item) : () -> startDownload(item));
        });
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(7, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 7));
        dialog.show();
    }

    /** Shows the rewarded ad of the network the settings name; the reward runs once it is earned. */
    public void showRewardedAd(Runnable reward) {
        Settings settings = settingsManager.getSettings();
        String network = settings.getRewardedAdNetwork();
        if (getString(R.string.vungle).equals(network)) {
            RewardedAds.showVungle(this, settings.getVungleRewardPlacementId(), reward);
        } else if (getString(R.string.appnext).equals(network)) {
            RewardedAds.showAppnext(this, settings.getAppnextPlacementId(), reward);
        } else if (getString(R.string.facebook).equals(network)) {
            RewardedAds.showFacebook(this, settings.getFacebookInterstitialUnitId(), reward);
        } else {
            RewardedAds.showAdmob(this, settings.getAdmobRewardedUnitId(), reward);
        }
    }

    /** The toolbar's menu holds the cast button. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.movie_cast, menu);
        castContext = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastContext.getSharedInstance(this).addCastStateListener(castStateListener);
    }

    @Override
    protected void onPause() {
        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** Shows the server's answer to taking the movie off the favourites. */
    public static class RemoveFavoriteObserver implements Observer<FavoriteResult> {

        public final MovieDetailsActivity activity;

        public RemoveFavoriteObserver(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteResult result) {
            activity.isFavorite = false;
            Toast.makeText(activity, activity.getString(R.string.removed_mylist) + activity.mediaInfo.getTitle(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            Analytics.logger.log("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /** Shows the server's answer to adding the movie to the favourites. */
    public static class AddFavoriteObserver implements Observer<FavoriteResult> {

        public final MovieDetailsActivity activity;
        public final MediaItem item;

        public AddFavoriteObserver(MovieDetailsActivity activity, MediaItem item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteResult result) {
            activity.isFavorite = true;
            Toast.makeText(activity, activity.getString(R.string.added_mylist) + item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            Analytics.logger.log("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /** Shows the movie's status from the server in the status area. */
    public static class MovieDetailsObserver implements Observer<MediaItem> {

        public final MovieDetailsActivity activity;

        public MovieDetailsObserver(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(MediaItem status) {
            activity.binding.statusLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            activity.binding.statusLayout.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Takes the qualities the link resolver found for a server of the movie: several are offered
     * in a list, a single one plays at once.
     */
    public static class QualityCallback implements LinkResolver.ActionHolder {

        public final MovieDetailsActivity activity;
        public final MediaItem item;
        public final VideoSource video;

        public QualityCallback(MovieDetailsActivity activity, MediaItem item, VideoSource video) {
            this.activity = activity;
            this.item = item;
            this.video = video;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            if (!multiple) {
                activity.playLink(item, streams.get(0).url, video.getServer());
                return;
            }
            String[] qualities = new String[streams.size()];
            for (int i = 0; i < qualities.length; i++) {
                qualities[i] = streams.get(i).quality;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.select_qualities)
                    .setItems(qualities, (dialog, which) -> activity.playLink(item, streams.get(which).url, video.getServer()))
                    .show();
        }

        @Override
        public void onError() {
            Toast.makeText(activity, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
