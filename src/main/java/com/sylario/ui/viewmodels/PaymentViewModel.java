package com.sylario.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.subscription.PaymentMethod2;

import billing.PaymentInfo;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.MediaRepository;

/**
 * The signed-in user's subscription as the payment providers see it: the PayPal/other status,
 * the Stripe status, and the end of an expired plan.
 */
public class PaymentViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<FavoriteResult> subscriptionStatus = new MutableLiveData<>();
    public final MutableLiveData<FavoriteResult> stripeSubscription = new MutableLiveData<>();
    public final MutableLiveData<PaymentInfo> stripeConfig = new MutableLiveData<>();
    public final MutableLiveData<PaymentMethod2> expiredPlanResult = new MutableLiveData<>();

    public PaymentViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadSubscriptionStatus() {
        post(repository.apiService.getSubscriptionStatus(), subscriptionStatus);
    }

    /** Fetches the Stripe configuration the Stripe status check runs against. */
    public void initStripe() {
        disposables.add(repository.apiService.getStripeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stripeConfig::setValue, error -> { }));
    }

    public void loadStripeSubscription() {
        post(repository.apiService.getStripeSubscriptionStatus(), stripeSubscription);
    }

    /** Tells the server the plan has expired; the result is the updated account. */
    public void handleExpiredPlan() {
        post(repository.apiService.handleExpiredPlan(), expiredPlanResult);
    }

    private <T> void post(Observable<T> call, MutableLiveData<T> target) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, error -> { }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
