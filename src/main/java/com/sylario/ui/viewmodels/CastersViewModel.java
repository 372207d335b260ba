package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import repository.MediaRepository;

/**
 * The casters list of the home screen: the screen sets {@link #query} (for example
 * "allCasters") and maps it to the list the server holds under it ({@code casters.CasterMapper}).
 */
public class CastersViewModel extends ViewModel {

    public final MediaRepository repository;
    /** Which casters list to show. */
    public final MutableLiveData<String> query = new MutableLiveData<>();

    @Inject
    public CastersViewModel(MediaRepository repository) {
        this.repository = repository;
    }
}
