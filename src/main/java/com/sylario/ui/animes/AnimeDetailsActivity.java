package com.sylario.ui.animes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.AuthManager;
import app.listeners.LiveDataObserver2;
import app.progress.DownloadProgress;
import app.binding.AnimeDetailsBinding;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.groups.MediaGroup;
import app.listeners.AdController;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.DispatchClickListener;
import app.listeners.ItemSelectedListener;
import app.listeners.LiveDataObserver;
import app.listeners.MultiClickListener;
import app.listeners.NativeAdLoadListener;
import app.listeners.ScrollColorListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.sylario.R;
import com.sylario.ui.base.RewardedAds;
import com.sylario.ui.viewmodels.AnimeViewModel;

import comments.CommentsAdapter;

import favorites.FavoriteResult;

import genres.GenreItem;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

import media.AdPlacement;

import models.MovieDetailsModel;

import repository.MediaRepository;

import resolver.LinkResolver;

import responses.CommentsResponse;

import settings.SettingsProvider;

import com.sylario.EasyPlexApp;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

/**
 * The details screen of an anime.
 */
public class AnimeDetailsActivity extends AppCompatActivity implements InjectorHolder {

    public static final int DEFAULT_MODE = 0;
    public static final int viewType = 0;

    public AnimeDetailsBinding binding;

    @Inject public SharedPreferences preferences;
    /** The signed-in session, under the names the listeners read it. */
    @Inject public AuthManager authManager;
    @Inject public AuthManager tokenManager;
    @Inject public AuthManager sessionManager;
    /** The server's settings, under the names the listeners read them. */
    @Inject public SettingsProvider settingsManager;
    @Inject public SettingsProvider settingsProvider;
    @Inject public SettingsProvider configManager;
    /** The data layer, under the names the listeners read it. */
    @Inject public MediaRepository mediaRepository;
    @Inject public MediaRepository repository;
    @Inject public MediaRepository analyticsTracker;
    @Inject public MediaRepository tracker;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /** One view model under the names the listeners read it. */
    public AnimeViewModel viewModel;
    public AnimeViewModel animeViewModel;
    public AnimeViewModel detailViewModel;

    /** The anime shown; opened with it as the "movie" extra. */
    public MediaItem media;
    /** The name of the anime's last genre, handed to its episode list. */
    public String mediaGenre;
    public AdController episodeAdapter;
    public boolean episodesLoaded;
    public boolean isFavorite;
    public CommentsAdapter commentsAdapter = new CommentsAdapter();
    public String userAgent;
    /** The AppLovin native ad shown, and its loader. */
    public MaxAd maxNativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    /** The AdMob native ad shown. */
    public NativeAd nativeAd;
    /** The anime as a local watchlist entry. */
    public MovieDetailsModel movie;
    /** Shows the loading view while a stream starts; it hides when the screen is back. */
    public LoadingHelper loadingHelper = new LoadingHelper();
    /** Told when the anime leaves the local watchlist. */
    public WatchlistListener watchlistListener = this::onWatchlistRemoved;
    /** Fades the toolbar in as the details scroll. */
    ScrollColorListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        binding = AnimeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        animeViewModel = viewModel;
        detailViewModel = viewModel;
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));
        media = getIntent().getParcelableExtra("movie");
        viewModel.animeDetails.observe(this, this::showDetails);
        if (media != null) {
            showDetails(media);
            viewModel.updateRating(media.getId());
        }
    }

    /** Shows the anime and offers its seasons; the season picked fills the episode list. */
    void showDetails(MediaItem item) {
        media = item;
        movie = new MovieDetailsModel(item.getId(), item.getTmdbId(), item.getTitle(), item.getPosterPath());
        binding.toolbarTitle.setText(item.getTitle());
        binding.titleText.setText(item.getTitle());
        if (item.getGenres() != null) {
            for (GenreItem genre : item.getGenres()) {
                mediaGenre = genre.getName();
            }
        }
        if (scrollListener != null) {
            binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = new ScrollColorListener(this, item);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        binding.commentsButton.setOnClickListener(new ActionClickListener(0, this, item));
        binding.reviewButton.setOnClickListener(new app.listeners.ClickHandler(0, this, item));
        binding.reportButton.setOnClickListener(new DispatchClickListener(0, this, item));
        binding.shareButton.setOnClickListener(new MultiClickListener(0, this, item));
        binding.favoriteButton.setOnClickListener(new ActionClickListener2(0, this, item));
        if (item.getId() != null && repository.animeDao.hasAnime(Integer.parseInt(item.getId()))) {
            binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        }
        List<MediaGroup> seasons = item.getSeasons();
        if (seasons != null && !seasons.isEmpty() && binding.seasonsSpinner.getAdapter() == null) {
            viewModel.resumeEpisode(item).observe(this, new LiveDataObserver(0, this, item));
            loadNativeAd();
            binding.seasonsSpinner.setAdapter(new ArrayAdapter<MediaGroup>(this, android.R.layout.simple_spinner_item, seasons) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setText(getItem(position).getName());
                    return view;
                }
            });
            binding.seasonsSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, item));
        }
        checkAllDataLoaded();
    }

    /**
     * The native ad slot, filled by the network the settings name for native ads (AppLovin MAX or
     * AdMob); none for subscribers or when ads are off.
     */
    void loadNativeAd() {
        settings.Settings config = settingsManager.getSettings();
        if (com.applovin.exoplayer2.a.p0_2.a(authManager) == 1 || config.getAdsEnabled() != 1) {
            return;
        }
        if (getString(R.string.applovin).equals(config.getNativeAdNetwork())) {
            nativeAdLoader = new MaxNativeAdLoader(config.getApplovinNativeUnitId(), this);
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this));
            nativeAdLoader.loadAd();
        } else if (getString(R.string.admob).equals(config.getNativeAdNetwork())) {
            new AdLoader.Builder(this, config.getAdmobNativeUnitId())
                    .forNativeAd(new com.applovin.exoplayer2.a.p_2(this, 0))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The content shows once the anime is there (its season spinner must be laid out to pick the
     * first season); the loading view stays over it until the episodes are there too.
     */
    public void checkAllDataLoaded() {
        boolean loaded = media != null && (episodesLoaded || media.getSeasons() == null || media.getSeasons().isEmpty());
        binding.loadingView.setVisibility(loaded ? View.GONE : View.VISIBLE);
        binding.contentView.setVisibility(media != null ? View.VISIBLE : View.GONE);
    }

    /** After a rating: the loading view shows until the reloaded anime arrives. */
    public void reloadDetails() {
        binding.loadingView.setVisibility(View.VISIBLE);
        final boolean[] skipCurrent = {viewModel.animeDetails.getValue() != null};
        viewModel.animeDetails.observe(this, new androidx.lifecycle.Observer<MediaItem>() {
            @Override
            public void onChanged(MediaItem item) {
                if (skipCurrent[0]) {
                    skipCurrent[0] = false;
                    return;
                }
                binding.loadingView.setVisibility(View.GONE);
                viewModel.animeDetails.removeObserver(this);
            }
        });
    }

    /** After a review: as after a rating. */
    public void refreshReviews() {
        reloadDetails();
    }

    /** Resumes the anime at the episode the placement names, in the built-in player. */
    public void startPlayback(AdPlacement placement, MediaItem item) {
        if (item.getSeasons() != null) {
            for (MediaGroup season : item.getSeasons()) {
                for (Episode episode : season.getEpisodes()) {
                    if (String.valueOf(episode.getId()).equals(placement.episodeId) && !episode.getVideos().isEmpty()) {
                        CartEntry video = episode.getVideos().get(0);
                        if (video.getNeedsResolve() == 1) {
                            new StreamsCallback(this, placement, item).resolve(video.getLink(), null);
                        } else {
                            AppUtils.playEpisode(this, video.getLink(), episode, settingsProvider);
                        }
                        return;
                    }
                }
            }
        }
        Toast.makeText(this, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
    }

    /** Plays a resolved stream of the anime in the built-in player. */
    public static void startStream(AnimeDetailsActivity activity, String url, AdPlacement placement, CommentsResponse sources, MediaItem item) {
        AppUtils.playEpisode(activity, url, item, activity.settingsProvider);
    }

    public static void openStream(AnimeDetailsActivity activity, String url, AdPlacement placement, CommentsResponse sources, MediaItem item) {
        startStream(activity, url, placement, sources, item);
    }

    /**
     * Plays the episode the placement names: a link that must be resolved goes through the
     * resolver, whose qualities are offered with the player choice; any other plays at once.
     */
    public static void startStream(AnimeDetailsActivity activity, AdPlacement placement, CommentsResponse sources, MediaItem item) {
        if (item.getSeasons() != null) {
            for (MediaGroup season : item.getSeasons()) {
                for (Episode episode : season.getEpisodes()) {
                    if (String.valueOf(episode.getId()).equals(placement.episodeId) && !episode.getVideos().isEmpty()) {
                        CartEntry video = episode.getVideos().get(0);
                        if (video.getNeedsResolve() == 1) {
                            LinkResolver resolver = new LinkResolver(activity);
                            resolver.callback = new AnimeQualityCallbackWithDialog(new StreamsCallback(activity, placement, item), placement, sources, item);
                            resolver.resolve(video.getLink());
                        } else {
                            startStream(activity, video.getLink(), placement, sources, item);
                        }
                        return;
                    }
                }
            }
        }
        Toast.makeText(activity, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
    }

    /** The reward of an AdMob rewarded ad: the episode plays. */
    public void showAdmobReward(AdPlacement placement, MediaItem item) {
        RewardedAds.showAdmob(this, settingsManager.getSettings().getAdmobRewardedUnitId(), () -> startPlayback(placement, item));
    }

    /** The reward of a Facebook ad: the episode plays once it is closed. */
    public void showFacebookReward(AdPlacement placement, MediaItem item) {
        RewardedAds.showFacebook(this, settingsManager.getSettings().getFacebookInterstitialUnitId(), () -> startPlayback(placement, item));
    }

    /** Once the anime left the local watchlist it is no favourite. */
    void onWatchlistRemoved(MovieDetailsModel item) {
        isFavorite = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingHelper.hide();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** Told when an anime leaves the local watchlist. */
    public interface WatchlistListener {
        void onWatchlistRemoved(MovieDetailsModel item);
    }

    /** The loading view over the content while a stream starts. */
    public class LoadingHelper {

        public void show() {
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            if (binding != null) {
                checkAllDataLoaded();
            }
        }
    }

    /**
     * A link of the episode the placement names, resolved into its qualities: the quality
     * callbacks read its activity, placement and item (the anime).
     */
    public static class StreamsCallback {

        public final AnimeDetailsActivity activity;
        public final AdPlacement placement;
        public final MediaItem item;

        public StreamsCallback(AnimeDetailsActivity activity, AdPlacement placement, MediaItem item) {
            this.activity = activity;
            this.placement = placement;
            this.item = item;
        }

        /** Resolves url; its qualities are offered, or the only one plays. */
        public void resolve(String url, CommentsResponse sources) {
            LinkResolver resolver = new LinkResolver(activity);
            resolver.callback = new AnimeQualityCallback(this, sources);
            resolver.resolve(url);
        }
    }

    /** The screen the player choices of a stream go back to. */
    public static class StreamHandler {

        public final AnimeDetailsActivity activity;

        public StreamHandler(AnimeDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /** The screen an episode's player choice goes back to. */
    public static class EpisodeClickHandler {

        public final AnimeDetailsActivity activity;

        public EpisodeClickHandler(AnimeDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /** Marks the anime as a favourite once the server answers. */
    public static class AddFavoriteObserver implements Observer<FavoriteResult> {

        public final AnimeDetailsActivity activity;

        public AddFavoriteObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteResult result) {
            activity.isFavorite = true;
        }

        @Override
        public void onError(Throwable e) {
            Analytics.logger.log("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /** Marks the anime as no longer a favourite once the server answers. */
    public static class RemoveFavoriteObserver implements Observer<FavoriteResult> {

        public final AnimeDetailsActivity activity;

        public RemoveFavoriteObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteResult result) {
            activity.isFavorite = false;
        }

        @Override
        public void onError(Throwable e) {
            Analytics.logger.log("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * The watch progress of the episode to resume, as the server keeps it: shown like the local
     * one, under the resume row.
     */
    public static class Subscriber implements Observer<DownloadProgress> {

        public final AnimeDetailsActivity activity;
        public final AdPlacement placement;

        public Subscriber(AnimeDetailsActivity activity, AdPlacement placement) {
            this.activity = activity;
            this.placement = placement;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(DownloadProgress progress) {
            new LiveDataObserver2(activity, placement, 0).onChanged(progress);
        }

        @Override
        public void onError(Throwable e) {
            Analytics.logger.log("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
