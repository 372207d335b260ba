/*
 * Loads a serie and its comments from the server into LiveData, and deletes the serie from the
 * local watchlist. Both loads run on the io scheduler, and their results are delivered on the main
 * thread. Failures only go to the log, so each LiveData keeps its last value. Every call is held
 * in compositeDisposable, which onCleared empties.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AuthManager;
import app.media.MediaItem;
import app.state.MovieDetailState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import logging.Analytics;

import repository.MediaRepository;

import responses.CommentsResponse;

import settings.SettingsProvider;

/**
 * The state of a serie's details screen: the serie, its comments, the answer to a report, and
 * the local watchlist.
 */
public class SerieDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    public final AuthManager authManager;
    public final SettingsProvider settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<MediaItem> serieDetails = new MutableLiveData<>();
    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    /**
     * Nothing here sets it.
     */
    public final MutableLiveData<MovieDetailState> reportLiveData = new MutableLiveData<>();

    @Inject
    public SerieDetailViewModel(MediaRepository repository, AuthManager authManager, SettingsProvider settingsManager) {
        this.repository = repository;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
    }

    /** Loads the serie with this id into {@link #serieDetails}. */
    public void loadDetails(String id) {
        // Each call starts a new request; results arrive in completion order, so the last one to
        // finish wins.
        compositeDisposable.add(repository.apiService.getSerieDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serieDetails::setValue, this::onError));
    }

    /** Loads the comments of the serie with this id into {@link #commentsLiveData}. */
    public void loadComments(int id) {
        // The access token is read when the call is made, so a session must exist at that moment.
        compositeDisposable.add(repository.apiService.request(id, authManager.currentSession().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsLiveData::setValue, this::onError));
    }

    /** Takes the serie off the local watchlist. */
    public void removeFromWatchlist(MediaItem serie) {
        // The serie id must be a decimal integer string, for example "17" becomes 17. The delete
        // runs off the main thread, and nothing is delivered back.
        compositeDisposable.add(Completable.fromAction(() -> repository.watchlistDao.delete(Integer.parseInt(serie.getId())))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * Shared by both loads; it only logs the message.
     */
    private void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }

    @Override
    protected void onCleared() {
        // Cancels pending loads and deletes when the view model goes.
        compositeDisposable.clear();
    }
}
