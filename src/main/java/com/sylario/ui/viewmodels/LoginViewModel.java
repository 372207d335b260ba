/*
 * Holds an auth repository and a favourite result, exposed under two names that point to one
 * LiveData. Its CompositeDisposable is emptied when the view model is cleared.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import repository.AuthRepository;

/**
 * Signs in, and checks the signed-in user's favourites for the details screens.
 */
public class LoginViewModel extends ViewModel {

    public final AuthRepository authRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<FavoriteResult> favoriteResult = new MutableLiveData<>();
    /**
     * The same object as favoriteResult, so a value set through one is seen by observers of the
     * other.
     */
    public final MutableLiveData<FavoriteResult> favoriteLiveData = favoriteResult;

    public LoginViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
