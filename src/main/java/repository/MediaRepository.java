package repository;

import androidx.lifecycle.LiveData;

import app.auth.AuthManager;
import app.media.MediaItem;
import app.media.Movie;
import app.progress.DownloadProgress;
import app.subscription.PaymentMethod2;

import bd.LoginResponse;

import com.sylario.data.local.EasyPlexDatabase;
import com.sylario.data.remote.ApiService;

import dao.AnimeDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.HistoryDao;
import dao.WatchlistDao;

import entity.HistoryEntry;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ratings.RatingResponse;

import seasons.Season;

import settings.SettingsProvider;

/**
 * The app's data: the server's API, the signed-in session, the server settings and the titles
 * kept on this device. Every screen reaches the server and the local tables through this one
 * repository; the API and DAO fields are named as the screens name them and point at the same
 * services.
 */
public class MediaRepository {

    public final ApiService apiService;
    public final ApiService api;
    public final ApiService service;
    public final ApiService commentApiService;
    public final ApiService statusService;
    public final ApiService repository;
    public final AuthManager sessionManager;
    public final SettingsProvider settingsManager;

    /** Favourites of every kind. */
    public final FavoriteDao favoritesDao;
    public final FavoriteDao movieDao;
    public final FavoriteDao database;
    public final FavoriteDao dao;
    public final AnimeDao animeDao;
    /** The local watchlist. */
    public final WatchlistDao watchlistDao;
    public final WatchlistDao store;
    /** Watched titles and where playback stopped. */
    public final HistoryDao historyDao;
    public final HistoryDao mediaDao;
    public final DownloadDao downloadsDao;

    public MediaRepository(ApiService apiService, AuthManager sessionManager, SettingsProvider settingsManager,
                           EasyPlexDatabase db) {
        this.apiService = apiService;
        this.api = apiService;
        this.service = apiService;
        this.commentApiService = apiService;
        this.statusService = apiService;
        this.repository = apiService;
        this.sessionManager = sessionManager;
        this.settingsManager = settingsManager;
        this.favoritesDao = db.favoriteDao();
        this.movieDao = favoritesDao;
        this.database = favoritesDao;
        this.dao = favoritesDao;
        this.animeDao = db.animeDao();
        this.watchlistDao = db.watchlistDao();
        this.store = watchlistDao;
        this.historyDao = db.historyDao();
        this.mediaDao = historyDao;
        // The download manager's own table is the record of each download.
        this.downloadsDao = com.sylario.ui.downloadmanager.core.storage.AppDatabase.getInstance(com.sylario.EasyPlexApp.context).downloadDao();
    }

    public Observable<LoginResponse> login(String email, String password) {
        return apiService.login(email, password);
    }

    public Observable<PaymentMethod2> getUserDevices() {
        return apiService.getUserDevices();
    }

    public Observable<MediaItem> getAnimeById(String id) {
        return apiService.getAnimeById(id);
    }

    public Observable<Movie> getSerie(String id) {
        return apiService.getSerie(id);
    }

    public Observable<Movie> getSeason(String id) {
        return apiService.getSeason(id);
    }

    public Observable<MediaItem> fetchSeason(String id) {
        return apiService.fetchSeason(id);
    }

    public Single<Season> load(String seasonId, String token) {
        return apiService.loadSeason(seasonId, token);
    }

    public Observable<MediaItem> fetchItem(String id, String apiKey) {
        // Read as the watchlist toggle takes it (a Movie), handed on as the item it is.
        return apiService.fetchItem(id, apiKey).cast(MediaItem.class);
    }

    public Observable<MediaItem> fetchMedia(String id, String value) {
        return apiService.fetchMedia(id, value);
    }

    public Observable<Movie> getEpisodeDetails(String id) {
        return apiService.getEpisode(id);
    }

    public Observable<MediaItem> fetchEpisode(String id) {
        return apiService.fetchEpisode(id);
    }

    public Observable<RatingResponse> addRating(String id, double rating, String type) {
        return apiService.addRating(id, rating, type);
    }

    public Observable<FavoriteResult> removeFavorite(String id) {
        return apiService.removeFavorite(id);
    }

    public Observable<FavoriteResult> addToWatchlist(String id) {
        return apiService.addToWatchlist(id);
    }

    public Observable<FavoriteResult> removeFromWatchlist(String id) {
        return apiService.removeFromWatchlist(id);
    }

    /**
     * Where playback of this episode stopped on this device, read from the history table.
     */
    public LiveData<HistoryEntry> getEpisodeState(int episodeId) {
        return historyDao.getById(episodeId);
    }

    /**
     * How far the newest download of this title or episode on this device got, and who started it.
     */
    public LiveData<DownloadProgress> getDownloadProgress(String mediaId) {
        return androidx.lifecycle.Transformations.map(downloadsDao.getProgressByMediaId(mediaId), MediaRepository::progress);
    }

    /** The same, read once (none without a download), as a record of the device deviceId: this one. */
    public Observable<DownloadProgress> getDeviceDownloadProgress(String mediaId, String deviceId) {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> progress(downloadsDao.getInfoByMediaId(mediaId)))
                .doOnSuccess(progress -> progress.deviceId = deviceId).toObservable();
    }

    private static DownloadProgress progress(entity.DownloadInfo info) {
        if (info == null) {
            return null;
        }
        DownloadProgress progress = new DownloadProgress();
        progress.id = info.id.toString();
        progress.url = info.url;
        progress.mediaId = info.mediaId;
        progress.mediaType = info.type;
        progress.downloaded = info.downloadedBytes;
        progress.total = info.totalBytes;
        progress.userKey = info.userKey;
        return progress;
    }

    /**
     * Where playback of this episode stopped, as the server keeps it.
     */
    public Observable<DownloadProgress> getRemoteEpisodeState(String episodeId, String apiKey) {
        return apiService.getEpisodeState(episodeId, apiKey);
    }

    /**
     * Writes what was played into this device's watch history (off the main thread): the title
     * show, or its episode (type "1" a serie's, "anime" an anime's) under its label ("S1E2") with
     * the show's title; either with the show's poster and premium flag.
     */
    public void addToHistory(MediaItem show, app.episodes.Episode episode, String season, String type) {
        HistoryEntry entry = new HistoryEntry(Integer.parseInt(episode != null ? episode.getId() : show.getId()), show.getTitle(), type);
        if (episode != null) {
            entry.episodeLabel = "S" + season + "E" + episode.getEpisodeNumber();
            entry.title = entry.episodeLabel + " : " + episode.getName();
            entry.showTitle = show.getTitle();
        }
        entry.posterPath = show.getPosterPath();
        entry.premium = show.getPremium();
        Completable.fromAction(() -> historyDao.insert(entry)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Forgets what was watched on this device (off the main thread).
     */
    public void clearRecords() {
        Completable.fromAction(historyDao::clear).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Forgets the favourites and watchlist kept on this device (off the main thread).
     */
    public void clearCache() {
        Completable.fromAction(() -> {
            favoritesDao.clear();
            watchlistDao.clear();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
