/*
 * An RxJava observer that reacts only to onNext. Any value, cast to PaymentMethod2, leads to a
 * subscription-ended toast, a start of SplashActivity and the finishing of the fragment's
 * activity. The subscribe, error and complete callbacks are empty, so a failure never reaches the
 * user.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sylario.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.subscription.PaymentMethod2;
import app.util.AppUtils;

public final class SubscriptionEndObserverC implements Observer {

    public final SubscriptionStatusSubscriber owner;

    public SubscriptionEndObserverC(SubscriptionStatusSubscriber subscriptionStatusSubscriber) {
        this.owner = subscriptionStatusSubscriber;
    }


    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // The cast is the only use of the value. A non-PaymentMethod2 emission throws
        // ClassCastException here.
        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
        SubscriptionStatusSubscriber subscriptionStatusSubscriber = owner;
        // All three activity calls go through requireActivity, which throws IllegalStateException
        // when the fragment has been detached.
        AppUtils.showToast(subscriptionStatusSubscriber.fragment.requireActivity(), "You Subscription has ended !");
        Fragment fragment = subscriptionStatusSubscriber.fragment;
        fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
        fragment.requireActivity().finish();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
