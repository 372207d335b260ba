package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import repository.MediaRepository;

/**
 * The lists of the home's dialogs: the list type and the query its rows are loaded for.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final MediaRepository repository;
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    public final MutableLiveData<String> query = new MutableLiveData<>();

    @Inject
    public StreamingGenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }
}
