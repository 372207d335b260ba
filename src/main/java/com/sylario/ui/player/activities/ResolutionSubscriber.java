/*
 * Completes the second request of a source genre pick, delivered by
 * SourceSpinnerListener.ResultHandler, and reaches the player through parent.outer.host.player. It
 * installs a new PlayerAdController and sets selectedGenreId to the parent's genre id. It then
 * attaches a ResolutionSwitchFunction switchMap feeding an AdapterFillObserver, once per player
 * instance. That check uses its own static reference, separate from the other listeners, so each
 * listener adds its own chain on the same selectedGenreId.
 */
package com.sylario.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.AdapterFillObserver;

import app.ads.PlayerAdController;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import genres.GenreResponse;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import playerui.ResolutionSwitchFunction;

public final class ResolutionSubscriber implements Observer {

    /**
     * Provides the picked genre id and, through outer and host, the player activity.
     */
    public final SourceSpinnerListener.ResultHandler parent;

    // The player whose selectedGenreId is already being observed.
    private static WeakReference<Object> observedPlayer;

    public ResolutionSubscriber(SourceSpinnerListener.ResultHandler parent) {
        this.parent = parent;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(@NotNull Object response) {
        GenreResponse genreResponse = (GenreResponse) response;
        parent.outer.host.player.playerAdController = new PlayerAdController(parent.outer.host.player,parent.outer.host.player.playerListener,parent.outer.host.player.preferences,parent.outer.host.player.settingsProvider,parent.outer.host.player.authManager,parent.outer.host.player.analyticsTracker);
        // The id is taken from the parent handler, so it is the genre whose request produced this
        // reply.
        parent.outer.host.player.selectedGenreId.setValue(String.valueOf(parent.genreId));
        // The chain is attached only when no player is recorded or the recorded one differs;
        // repeat replies for the same activity only update the id.
        if (observedPlayer == null || observedPlayer.get() != parent.outer.host.player) {
            observedPlayer = new WeakReference<>(parent.outer.host.player);
            // The player activity is the lifecycle owner, so the observation ends when that
            // activity is destroyed.
            Transformations.switchMap(parent.outer.host.player.selectedGenreId, new ResolutionSwitchFunction(parent.outer.host.player, 0)).observe(parent.outer.host.player, new AdapterFillObserver(parent.outer.host.player, 8));
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
