/*
 * RxJava observer that accepts any item type and ignores the subscription, items, errors and
 * completion, so subscribing it drains a stream without reacting.
 */
package app.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

public final class EmptySubscriber implements io.reactivex.rxjava3.core.Observer<Object> {
    @Override
    public final void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object o) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

}
