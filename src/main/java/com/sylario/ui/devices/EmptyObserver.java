package com.sylario.ui.devices;

import ci.j_2;

import di.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Handler that ignores every callback, errors included, for calls whose result is not used.
 */
public final class EmptyObserver implements j_2 {

    public EmptyObserver() {
    }

    @Override
    public void a(@NotNull b_2 d) {

    }

    @Override
    public void b(Object o) {
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
