package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.episodes.Episode;
import app.groups.MediaGroup;

import app.media.MediaItem;
import app.state.MovieDetailState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import entity.HistoryEntry;

import logging.Analytics;

import media.AdPlacement;

import repository.MediaRepository;

import responses.CommentsResponse;

/**
 * The state of an anime's screens: the anime and season picked, the latest animes, and the
 * answer to a report.
 */
public class AnimeViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The id of the anime (or source) picked on the details screen. */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();
    /** The id of the season picked in the episode list. */
    public final MutableLiveData<String> selectedSeason = new MutableLiveData<>();
    /** The list asked for by the home rows. */
    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final MutableLiveData<MovieDetailState> reportLiveData = new MutableLiveData<>();
    private final MutableLiveData<MediaItem> results = new MutableLiveData<>();
    /** The comments of the anime shown, under the two names the screen observes. */
    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<CommentsResponse> comments = commentsLiveData;
    /** The anime shown, reloaded after a rating or review so its score is current. */
    public final MutableLiveData<MediaItem> animeDetails = new MutableLiveData<>();

    @Inject
    public AnimeViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** The list named by {@link #query}, loaded from the server on each call. */
    public LiveData<MediaItem> getResults() {
        if (query.getValue() != null) {
            compositeDisposable.add(repository.apiService.fetchMedia(query.getValue(), null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(results::setValue, error -> Analytics.logger.log("In onError()%s", error.getMessage())));
        }
        return results;
    }

    /** Loads the comments of anime id into {@link #commentsLiveData}. */
    public void loadComments(int id) {
        compositeDisposable.add(repository.apiService.getAnimeComments(id, repository.sessionManager.getToken().accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsLiveData::setValue, error -> Analytics.logger.log("In onError()%s", error.getMessage())));
    }

    /** Reloads anime id after the user rated it, so its score is current. */
    public void updateRating(String id) {
        compositeDisposable.add(repository.getAnimeById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(animeDetails::setValue, error -> Analytics.logger.log("In onError()%s", error.getMessage())));
    }

    /** Reloads anime id after the user reviewed it; its reviews' score comes with it. */
    public void loadReviews(String id) {
        updateRating(id);
    }

    /**
     * The episode of this anime watched last on this device (the history's newest entry that is
     * one of its episodes), to resume; null while none was.
     */
    public LiveData<AdPlacement> resumeEpisode(MediaItem anime) {
        return Transformations.map(repository.historyDao.getByType("anime"), entries -> {
            if (entries == null || anime.getSeasons() == null) {
                return null;
            }
            for (HistoryEntry entry : entries) {
                for (MediaGroup season : anime.getSeasons()) {
                    for (Episode episode : season.getEpisodes()) {
                        if (String.valueOf(entry.mediaId).equals(episode.getId())) {
                            AdPlacement placement = new AdPlacement();
                            placement.episodeId = episode.getId();
                            placement.mediaId = anime.getId();
                            placement.name = episode.getEpisodeNumber() + " - " + episode.getName();
                            placement.premium = anime.getPremium();
                            return placement;
                        }
                    }
                }
            }
            return null;
        });
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
