package com.sylario.ui.moviedetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;
import app.binding.MovieDetailsBinding;
import app.media.MediaItem;

import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.AdGate;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.ui.viewmodels.MovieDetailViewModel;

import comments.CommentsAdapter;

import credits.DetailsAdapter;

import dagger.android.AndroidInjector;

import favorites.FavoriteResult;

import injection.InjectorHolder;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Provider;

import logging.Analytics;

import repository.MediaRepository;

import settings.Settings;
import settings.SettingsProvider;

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
    public boolean inFavorite;
    public boolean verified;
    public boolean vpnDetected;
    /** The one-time overlay that points at the cast button (castContext, the button's menu item). */
    public com.google.android.gms.cast.framework.IntroductoryOverlay introOverlay;
    public android.view.MenuItem castContext;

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
        binding = MovieDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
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

    /** Plays the movie's first stream. */
    public void startStreaming(MediaItem item) {
        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        app.util.AppUtils.startPlayer(this, item, item.getVideos().get(0).getLink(), item.getVideos().get(0));
    }

    /** Plays the movie's first stream; with ads, the interstitial is shown first. */
    public void startStreamingWithAds(MediaItem item, boolean withAds) {
        if (withAds) {
            adManager.show();
        }
        startStreaming(item);
    }

    /** Starts the download of the movie's first stream. */
    public void startDownload(MediaItem item) {
        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        app.util.AppUtils.startDownload(this, item.getVideos().get(0).getLink(), item, settingsManager);
    }

    /** Asks the user to watch an ad or go premium to unlock the movie. */
    public void showUnlockDialog(MediaItem item, boolean download) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
            dialog.dismiss();
            adManager.show();
            if (download) {
                startDownload(item);
            } else {
                startStreaming(item);
            }
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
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
            Toast.makeText(activity, R.string.removed_mylist, Toast.LENGTH_SHORT).show();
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
}
