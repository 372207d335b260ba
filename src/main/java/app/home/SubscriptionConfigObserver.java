package app.home;

import android.widget.Toast;

import billing.PaymentInfo;

import com.sylario.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Analytics;

/**
 * Ends the signed-in user's subscription once the payment provider's configuration is in (the
 * confirm-cancel dialog of the profile, ClickActionListener kind 0): the server ends it, and the
 * provider's end observer (SubscriptionEndObserverA, B or C) restarts the app at the splash screen.
 * A provider whose configuration can't be had leaves the subscription as it is.
 */
abstract class SubscriptionConfigObserver implements SingleObserver<PaymentInfo> {
    public final SubscriptionStatusSubscriber subscriber;

    SubscriptionConfigObserver(SubscriptionStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /** Receives the server's answer to the end of the subscription. */
    abstract Observer<Object> endObserver();

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(PaymentInfo config) {
        subscriber.fragment.settingsRepository.apiService.endSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(endObserver());
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
        Toast.makeText(subscriber.fragment.requireActivity(), R.string.account_unavailable, Toast.LENGTH_SHORT).show();
    }
}
