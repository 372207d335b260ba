package app.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import billing.PaymentInfo;

import com.sylario.R;
import com.sylario.ui.splash.SplashActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Analytics;

/**
 * Ends the signed-in user's subscription once the payment provider's configuration is in (the
 * confirm-cancel dialog of the profile, ClickActionListener kind 0): the server ends it, and the app
 * starts over at the splash screen as a free user. A provider whose configuration can't be had
 * leaves the subscription as it is.
 */
abstract class SubscriptionConfigObserver implements SingleObserver<PaymentInfo> {
    public final SubscriptionStatusSubscriber subscriber;

    SubscriptionConfigObserver(SubscriptionStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(PaymentInfo config) {
        CommentsFragment fragment = subscriber.fragment;
        Activity activity = fragment.requireActivity();
        fragment.settingsRepository.apiService.endSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ended -> {
                    Toast.makeText(activity, R.string.details6b_subscription_ended, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    activity.finish();
                }, error -> Toast.makeText(activity, R.string.account_unavailable, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
        Toast.makeText(subscriber.fragment.requireActivity(), R.string.account_unavailable, Toast.LENGTH_SHORT).show();
    }
}
