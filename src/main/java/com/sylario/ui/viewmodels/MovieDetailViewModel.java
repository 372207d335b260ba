package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.auth.AuthManager;
import app.media.MediaItem;
import app.responses.MessageResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import logging.Analytics;

import model.cast.CastMember;
import model.cast.Credits;

import repository.MediaRepository;

import responses.CommentsResponse;

import settings.SettingsProvider;

/**
 * The state of a movie's details screen (and of a cast member's): the movie, its credits and
 * comments, the answer to a message, and the local watchlist.
 */
public class MovieDetailViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final MediaRepository repository;
    public final AuthManager authManager;
    public final SettingsProvider settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;
    public final MutableLiveData<MediaItem> movieDetails = new MutableLiveData<>();
    public final MutableLiveData<Credits> movieCredits = new MutableLiveData<>();
    public final MutableLiveData<CommentsResponse> comments = new MutableLiveData<>();
    public final MutableLiveData<MessageResponse> messageResponse = new MutableLiveData<>();
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    public final MutableLiveData<CastMember> castDetail = new MutableLiveData<>();
    public final MutableLiveData<Credits> castCredits = new MutableLiveData<>();
    /** The department of the cast member in {@link #castDetail}, shown next to the filmography. */
    public final LiveData<String> filmography = Transformations.map(castDetail, CastMember::getKnownForDepartment);

    @Inject
    public MovieDetailViewModel(MediaRepository mediaRepository, AuthManager authManager, SettingsProvider settingsManager) {
        this.mediaRepository = mediaRepository;
        this.repository = mediaRepository;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
    }

    /** Loads the movie with this id from the server into {@link #movieDetails}. */
    public void getMovieDetails(String id) {
        compositeDisposable.add(repository.fetchItem(id, settingsManager.getSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movieDetails::setValue, error -> onError(this, error)));
    }

    /** Loads the comments of the movie with this id into {@link #comments}. */
    public void loadComments(int id) {
        compositeDisposable.add(repository.apiService.request(id, authManager.currentSession().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, error -> onError(this, error)));
    }

    /** Takes the movie off the local watchlist. */
    public void removeFromWatchlist(MediaItem item) {
        compositeDisposable.add(Completable.fromAction(() -> repository.favoritesDao.delete(Integer.parseInt(item.getId()), "movie"))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /** Logs a failed request of the view model. */
    public static void onError(MovieDetailViewModel viewModel, Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
