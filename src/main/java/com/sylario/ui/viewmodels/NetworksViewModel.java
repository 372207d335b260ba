/*
 * Holds the media repository for the networks list and a CompositeDisposable that onCleared
 * empties, so any request added to it stops when the view model goes.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import repository.MediaRepository;

/**
 * The state of the networks list; its requests are cleared with it.
 */
public class NetworksViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public NetworksViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
