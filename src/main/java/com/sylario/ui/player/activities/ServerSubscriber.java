/*
 * Last step of a server genre pick: builds a new ServerListAdapter from the player's dependencies.
 * It then detaches the switchMap LiveData made by the previous reply, sets selectedGenreId, and
 * attaches a new ServerSwitchFunction switchMap feeding GenreServersObserver. Every reply replaces
 * the chain, so at most one of these server chains stays observed by the player.
 */
package com.sylario.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import adapters.ServerListAdapter;

import app.listeners.GenreServersObserver;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import genres.GenreResponse;

import org.jetbrains.annotations.NotNull;

import playerui.ServerSwitchFunction;

public final class ServerSubscriber implements Observer {

    public final ServerSpinnerListener.ResultHandler parent;

    /**
     * Remembers the LiveData built by the last reply so the next reply can detach it. Being weak,
     * it is null before any reply or after collection.
     */
    private static WeakReference<LiveData> genreData;

    public ServerSubscriber(ServerSpinnerListener.ResultHandler parent) {
        this.parent = parent;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(@NotNull Object response) {
        GenreResponse genreResponse = (GenreResponse) response;
        parent.outer.host.player.serverListAdapter = new ServerListAdapter(parent.outer.host.player,parent.outer.host.player.playerListener,parent.outer.host.player.preferences,parent.outer.host.player.settingsProvider,parent.outer.host.player.authManager,parent.outer.host.player.analyticsTracker,parent.outer.host.player.downloadManager);
        LiveData previous = genreData != null ? genreData.get() : null;
        if (previous != null) {
            // Removes the observers the player activity registered on the old chain, so only the
            // new chain responds to the id set below.
            previous.removeObservers(parent.outer.host.player);
        }
        // The id is set after the old chain is detached and before the new one is attached; the
        // new observer still receives it once active.
        parent.outer.host.player.selectedGenreId.setValue(String.valueOf(parent.genreId));
        LiveData data = Transformations.switchMap(parent.outer.host.player.selectedGenreId, new ServerSwitchFunction(parent.outer.host.player, 0));
        data.observe(parent.outer.host.player, new GenreServersObserver(parent.outer.host.player, 6));
        // Stored after observe, so the next reply finds this chain and removes its observers
        // first.
        genreData = new WeakReference<>(data);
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
