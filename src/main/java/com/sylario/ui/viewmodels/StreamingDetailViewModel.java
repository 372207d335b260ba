package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AuthManager;
import app.state.MovieDetailState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import repository.MediaRepository;

import responses.CommentsResponse;

/**
 * The state of a live channel's details screen: its comments and the answer to a report.
 */
public class StreamingDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    public final AuthManager tokenManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CommentsResponse> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetailState> state = new MutableLiveData<>();

    @Inject
    public StreamingDetailViewModel(MediaRepository repository, AuthManager tokenManager) {
        this.repository = repository;
        this.tokenManager = tokenManager;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
