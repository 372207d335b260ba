/*
 * Shows one serie's details screen. onCreate injects the fields, inflates the binding, takes one
 * SerieDetailViewModel (kept under three field names) and asks it for the details of the intent's
 * "movie" item. Each details answer goes to showSeasons, which fills the header and buttons and
 * builds the season spinner; picking a season puts a new episode adapter on the list. A history
 * LiveData is observed alongside, and showResume needs both the details and the history before it
 * shows the resume button, loads a rewarded ad and starts watching that episode's download
 * progress. The nested static classes each keep a back-reference to the activity so stream, cast
 * and favourite callbacks can reach its fields, such as castSession, settingsManager and
 * isFavorite.
 */
package com.sylario.ui.seriedetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;
import app.binding.SerieDetailsBinding;
import app.listeners2.CheckoutDialog;
import app.media.MediaItem;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.episodes.Episode;
import com.sylario.EasyPlexApp;
import com.sylario.ui.base.AdGate;
import com.sylario.ui.viewmodels.SerieDetailViewModel;

import comments.CommentsAdapter;

import dagger.android.AndroidInjector;

import favorites.FavoriteResult;

import injection.InjectorHolder;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import logging.Analytics;

import media.AdPlacement;

import repository.MediaRepository;
import seasons.Season;

import responses.CommentsResponse;

import settings.SettingsProvider;

/**
 * The details screen of a serie (extra "movie"): its seasons, comments, favourite state and
 * the rewarded ads that unlock its episodes.
 */
public class SerieDetailsActivity extends AppCompatActivity implements InjectorHolder {

    public static int DEFAULT_MODE;
    public static int viewType;
    public static int mode;
    public static int adState;

    @Inject public AuthManager authManager;
    @Inject public AuthManager tokenManager;
    @Inject public SettingsProvider settingsManager;
    @Inject public SettingsProvider settingsProvider;
    /**
     * The three MediaRepository fields are injected separately. This class reads repository for
     * history and download progress and serieRepository for ratings.
     */
    @Inject public MediaRepository repository;
    @Inject public MediaRepository serieRepository;
    @Inject public MediaRepository analyticsTracker;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    public SerieDetailsBinding binding;
    /**
     * After onCreate, serieDetailViewModel, detailViewModel and viewModel all point to the same
     * instance.
     */
    public SerieDetailViewModel serieDetailViewModel;
    public SerieDetailViewModel detailViewModel;
    public SerieDetailViewModel viewModel;
    public CommentsAdapter commentsAdapter;
    public AdGate adManager;
    /**
     * AdMob ad, set only when a load succeeds. While it is null, loadResumeRewardedAd tries again
     * on its next call.
     */
    public RewardedAd rewardedAd;
    /**
     * Created at most once by loadResumeRewardedAd, and reused by loadRewardedAd for later loads.
     */
    public MaxRewardedAd applovinRewardedAd;
    /**
     * Read by StreamCallback and SerieLinkResolverCallback. When it is null, nothing is cast.
     */
    public CastSession castSession;
    /**
     * Starts as the intent's item, then is replaced by each details answer in showSeasons.
     */
    public MediaItem serie;
    /** The series played on this device, newest first. */
    public androidx.lifecycle.LiveData<java.util.List<entity.HistoryEntry>> history;
    /** The download of the episode offered to resume. */
    public androidx.lifecycle.LiveData<app.progress.DownloadProgress> resumeDownload;
    /**
     * Set by FavoriteAddedObserver and FavoriteRemovedObserver, only when the server answers.
     */
    public boolean isFavorite;
    public String userAgent;
    public final Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that viewModelFactory and repository are set before they are read further
        // down in onCreate.
        androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        adManager = new AdGate(this);
        binding = SerieDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        serieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        detailViewModel = serieDetailViewModel;
        viewModel = serieDetailViewModel;
        // The list needs a layout manager before the season adapter from showEpisodes can show any
        // rows.
        binding.recyclerViewEpisodes.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        detailViewModel.serieDetails.observe(this, this::showSeasons);
        serie = getIntent().getParcelableExtra("movie");
        // Without the extra, no details load, and showResume keeps returning early because serie
        // stays null.
        if (serie != null) {
            detailViewModel.loadDetails(serie.getId());
        }
        history = repository.historyDao.getByType("1");
        // The lambda reads the serie field at each emission, so once showSeasons replaces it, the
        // loaded details with their seasons are used.
        history.observe(this, entries -> showResume(serie, entries));
    }

    /** Loads the rewarded ad of the network the watch-ads dialog shows (DialogActionListener 8). */
    void loadResumeRewardedAd() {
        String network = settingsProvider.getSettings().getRewardedAdNetwork();
        // The null check means the AppLovin instance is built and loaded only once, however often
        // a resume is shown.
        if (getString(com.sylario.R.string.applovin).equals(network) && applovinRewardedAd == null) {
            applovinRewardedAd = MaxRewardedAd.getInstance(settingsProvider.getSettings().getApplovinRewardedUnitId(), this);
            loadRewardedAd();
        }
        // The AdMob load runs only when the network equals the admob string and no AdMob ad is
        // held yet.
        if (!getString(com.sylario.R.string.admob).equals(network) || rewardedAd != null) {
            return;
        }
        RewardedAd.load(this, settingsProvider.getSettings().getAdmobRewardedUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /**
     * Offers to play again the serie's episode played last on this device (the newest of the
     * history's serie entries that is one of its episodes), through the premium and ad rules
     * (SubscriptionClickListener), with how far its download got.
     */
    public void showResume(MediaItem details, java.util.List<entity.HistoryEntry> entries) {
        // showResume is called from both the history observer and showSeasons. Whichever of the
        // two arrives second finds both inputs set and shows the button.
        if (details == null || details.seasons == null || entries == null) {
            return;
        }
        // History entries form the outer loop, so the first entry in list order that matches any
        // episode of any season wins.
        for (entity.HistoryEntry entry : entries) {
            for (Season season : details.seasons) {
                for (Episode episode : season.getEpisodes()) {
                    // The numeric mediaId is compared as text. For example, mediaId 42 matches an
                    // episode whose id is "42".
                    if (String.valueOf(entry.mediaId).equals(episode.getId())) {
                        AdPlacement placement = new AdPlacement();
                        placement.id = episode.getId();
                        placement.episodeId = episode.getId();
                        placement.mediaId = episode.getId();
                        placement.title = entry.title;
                        binding.resumeButton.setText(getString(com.sylario.R.string.series7_resume, entry.title));
                        binding.resumeButton.setVisibility(android.view.View.VISIBLE);
                        binding.resumeButton.setOnClickListener(new app.listeners.SubscriptionClickListener(5, this, details, placement));
                        loadResumeRewardedAd();
                        // The episode's download on this device, under the header.
                        if (resumeDownload != null) {
                            // Drops the observer left by an earlier call, so only one episode's
                            // download updates the views when showResume runs again.
                            resumeDownload.removeObservers(this);
                        }
                        resumeDownload = repository.getDownloadProgress(episode.getId());
                        resumeDownload.observe(this, new app.home.MultiStateObserver(3, this, placement));
                        // And, in its progress views, how far this device downloaded it.
                        repository.getDeviceDownloadProgress(episode.getId(), app.util.AppUtils.getDeviceId(this))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new app.listeners2.WatchProgressObserver(this, placement));
                        // Stops after the first match, so only one resume is offered.
                        return;
                    }
                }
            }
        }
    }

    /** Asks for a rating of the serie; the sent rating reloads the details (RatingSubmitObserver). */
    public void showRatingDialog(MediaItem details) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.setContentView(com.sylario.R.layout.dialog_serie_rating);
        ((android.widget.TextView) dialog.findViewById(com.sylario.R.id.movietitle)).setText(details.getTitle());
        android.widget.RatingBar bar = dialog.findViewById(com.sylario.R.id.rating_bar);
        // The star value is doubled before it is sent. For example, 3.5 stars is sent as 7.0, with
        // the type "serie".
        dialog.findViewById(com.sylario.R.id.view_rating).setOnClickListener(v ->
                serieRepository.addRating(details.getId(), bar.getRating() * 2, "serie")
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new app.listeners2.RatingSubmitObserver(this, dialog, details)));
        dialog.show();
    }

    /** Offers the serie's seasons; the chosen one's episodes are listed. */
    public void showSeasons(MediaItem details) {
        // Keeps the field in step with the newest details, which the history observer and
        // callbacks read.
        serie = details;
        binding.serieTitle.setText(details.getTitle());
        binding.ratingText.setText(String.valueOf(details.getVoteAverage()));
        binding.favoriteButton.setOnClickListener(new app.listeners.MultiClickListener(12, this, details));
        binding.commentsButton.setOnClickListener(new app.clicks.ClickHandler(12, this, details));
        binding.reportButton.setOnClickListener(new app.listeners.ActionClickListener(12, this, details));
        binding.ratingButton.setOnClickListener(v -> showRatingDialog(details));
        // history.getValue() is null until the history first arrives; showResume then returns and
        // waits for the history observer.
        showResume(details, history.getValue());
        java.util.List<Season> seasons = details.seasons;
        // With no seasons, the spinner and the episode list keep whatever they showed before.
        if (seasons == null || seasons.isEmpty()) {
            return;
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Season season : seasons) {
            names.add(season.getName());
        }
        // Names are added in the same order as seasons, so the spinner position indexes seasons
        // directly in the listener.
        binding.seasonsSpinner.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        binding.seasonsSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // A Spinner also reports its first selection, so the first season's episodes
                // appear without a tap.
                showEpisodes(details, seasons.get(position));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    /** Lists the season's episodes, each played, cast or downloaded under the premium and ad rules. */
    public void showEpisodes(MediaItem details, Season season) {
        // Each selection builds a new adapter, which replaces the previous season's rows.
        binding.recyclerViewEpisodes.setAdapter(new CheckoutDialog(this, details, season, settingsProvider, authManager, repository));
    }

    /** Shows the episode download's progress views. */
    public void refreshDownloadViews() {
        binding.downloadContainer.setVisibility(android.view.View.VISIBLE);
        binding.downloadProgressBar.setProgress(0);
    }

    /** Resets the progress views of the screen. */
    public void refreshViews() {
        binding.progressBar.setProgress(0);
        binding.downloadContainer.setVisibility(android.view.View.GONE);
    }

    /** Loads the next AppLovin rewarded ad, once the screen holds one. */
    public void loadRewardedAd() {
        // Does nothing until loadResumeRewardedAd has created the AppLovin instance.
        if (applovinRewardedAd != null) {
            applovinRewardedAd.loadAd();
        }
    }

    /** Plays the episode in the placement: after a rewarded ad where the settings ask for one. */
    public void startPlayback(AdPlacement placement, MediaItem item) {
        // Calls straight through playEpisode to loadEpisodeStream.
        playEpisode(placement, item);
    }

    /** Plays the episode in the placement. */
    public void playEpisode(AdPlacement placement, MediaItem item) {
        loadEpisodeStream(placement, item);
    }

    /** Opens the first stream of the serie's episode the placement names in the player. */
    public void loadEpisodeStream(AdPlacement placement, MediaItem item) {
        // An episode with the matching id but no entries is skipped, and the search goes on. If
        // nothing matches, the loops end and the toast below is shown.
        for (Season season : item.seasons) {
            for (Episode episode : season.getEpisodes()) {
                if (episode.getId().equals(placement.episodeId) && episode.getEntries() != null && !episode.getEntries().isEmpty()) {
                    // Only the first entry's link is played.
                    app.util.AppUtils.playEpisode(this, episode.getEntries().get(0).getLink(), episode, settingsManager);
                    return;
                }
            }
        }
        android.widget.Toast.makeText(this, com.sylario.R.string.stream_unavailable, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens the episode of the response in the app's own player. */
    public static void startEasyPlexPlayer(SerieDetailsActivity activity, AdPlacement placement, CommentsResponse response, MediaItem item) {
        // With no videos, it returns without any message.
        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            return;
        }
        app.util.AppUtils.startStream(activity, item.getVideos().get(0).getLink(), placement, activity.settingsManager, response, true);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** The screen the stream choices of an episode go back to. */
    public static class StreamCallback {

        public final SerieDetailsActivity activity;

        public StreamCallback(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        /** Sends url, a stream of the response's first episode, to the connected cast device. */
        public void castStream(CommentsResponse response, String url) {
            CastSession session = activity.castSession;
            // With no session, or a session without a remote client, nothing is sent.
            RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            // The cast title is taken from the response's first episode, so the response needs at
            // least one.
            metadata.putString(MediaMetadata.KEY_TITLE, ((Episode) response.getEpisodes().get(0)).getName());
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // Loads a one-item queue starting at item 0, position 0, which plays as soon as it is
            // loaded.
            client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
        }
    }

    /** The screen the player choices of an episode go back to. */
    public static class StreamHandler {

        public final SerieDetailsActivity activity;

        public StreamHandler(SerieDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /** The screen a resolved serie link goes back to. */
    public static class SerieDetailsCallback {

        public final SerieDetailsActivity activity;

        public SerieDetailsCallback(SerieDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /** Marks the serie as no longer a favourite once the server answers. */
    public static class FavoriteRemovedObserver implements Observer<FavoriteResult> {

        public final SerieDetailsActivity activity;

        public FavoriteRemovedObserver(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(FavoriteResult result) {
            // Only onNext changes the flag. On an error it is logged and the flag keeps its
            // earlier value.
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

    /** Marks the serie as a favourite once the server answers. */
    public static class FavoriteAddedObserver implements Observer<FavoriteResult> {

        public final SerieDetailsActivity activity;

        public FavoriteAddedObserver(SerieDetailsActivity activity) {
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
}
