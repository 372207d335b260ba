/*
 * Observer that accepts any stream and ignores every signal. Errors it receives are swallowed here
 * and do not reach RxJava's global error handler.
 */
package com.sylario.ui.devices;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class EmptyObserver implements Observer<Object> {

    public EmptyObserver() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
