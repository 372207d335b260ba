package com.sylario.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import repository.MediaRepository;

/**
 * Gives the home pages the user repository (verification mail, status).
 */
public class UserViewModel extends ViewModel {

    public final MediaRepository repository;

    public UserViewModel(MediaRepository repository) {
        this.repository = repository;
    }
}
