package com.sylario.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import repository.MediaRepository;

/**
 * The search screen's data: searches run through mediaRepository's API.
 */
public class SearchViewModel extends ViewModel {

    public final MediaRepository mediaRepository;

    public SearchViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }
}
