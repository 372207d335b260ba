/*
 * Asks the server to end the subscription and publishes its answer: the request runs on an I/O
 * thread, its result reaches subscription on the main thread, and the request stays in disposables
 * until the view model is cleared.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.subscription.PaymentMethod2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

/**
 * Ends an expired subscription on the server; subscription holds the account afterwards.
 */
public class SubscriptionViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<PaymentMethod2> subscription = new MutableLiveData<>();

    public SubscriptionViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * A failed request leaves subscription as it was, so observers see no new value.
     */
    public void loadSubscription() {
        disposables.add(repository.apiService.endSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription::setValue, error -> { }));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops a request still in flight from setting subscription after the
        // screen is gone.
        disposables.clear();
    }
}
