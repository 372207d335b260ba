package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AuthManager;
import app.media.MediaItem;
import app.state.MovieDetailState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import logging.Analytics;

import repository.MediaRepository;

import responses.CommentsResponse;

/**
 * The state of a live channel's details screen: the channel, its comments and related channels,
 * and the answer to a report.
 */
public class StreamingDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    public final AuthManager tokenManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetailState> state = new MutableLiveData<>();
    /** The channel shown, as the server has it. */
    public final MutableLiveData<MediaItem> details = new MutableLiveData<>();

    @Inject
    public StreamingDetailViewModel(MediaRepository repository, AuthManager tokenManager) {
        this.repository = repository;
        this.tokenManager = tokenManager;
    }

    /** Loads channel id into {@link #details}. */
    public void load(String id) {
        disposables.add(repository.apiService.getStreamDetails(id, tokenManager.getToken().accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details::setValue, error -> Analytics.logger.log("In onError()%s", error.getMessage())));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
