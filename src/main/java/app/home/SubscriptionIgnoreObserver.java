/*
 * An RxJava observer that receives emissions and does nothing with them. onNext only casts each
 * value to PaymentMethod2, and errors and completion are dropped.
 */
package app.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.subscription.PaymentMethod2;

public final class SubscriptionIgnoreObserver implements Observer {

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object obj) {
        // A value that is not a PaymentMethod2 throws ClassCastException here.
        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj;
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
