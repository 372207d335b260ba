/*
 * Requests the subscription plans once, from the constructor, so they load as soon as the view
 * model is created. The answer is published through plansResponse, and read-only through plans.
 * Failures are dropped, leaving the value unset.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

import responses.CommentsResponse;

/**
 * The subscription plans offered by the server (the response's getPlans()).
 */
public class PlansViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CommentsResponse> plansResponse = new MutableLiveData<>();
    /**
     * The same object as plansResponse, typed as LiveData so screens cannot set it.
     */
    public final LiveData<CommentsResponse> plans = plansResponse;

    public PlansViewModel(MediaRepository repository) {
        this.repository = repository;
        // Because the view model outlives its screen's recreation, the plans are fetched once per
        // view model, not once per screen.
        disposables.add(repository.apiService.getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plansResponse::setValue, error -> { }));
    }

    @Override
    protected void onCleared() {
        // Cancels the plans request if it is still running when the view model goes.
        disposables.clear();
    }
}
