/*
 * Last step of a movie genre pick: installs a new MovieListAdapter and sets selectedGenreId to the
 * picked id. It then detaches the switchMap LiveData left by the previous reply and attaches a new
 * SubtitleSwitchFunction switchMap feeding GenreMoviesObserver. A static weak reference remembers
 * the current chain, so each reply replaces the previous one.
 */
package com.sylario.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import genres.GenreResponse;

import playerui.SubtitleSwitchFunction;

import app.ads.MovieListAdapter;

import r0.GenreMoviesObserver;

public final class SubtitleSubscriber implements Observer {

    public final SubtitleSpinnerListener.ResultHandler parent;

    /**
     * Holds the chain from the last reply so the next reply can remove its observers. Because it
     * is weak, it may be null.
     */
    private static WeakReference<LiveData> genreListData;

    public SubtitleSubscriber(SubtitleSpinnerListener.ResultHandler parent) {
        this.parent = parent;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(@NotNull Object response) {
        GenreResponse genreResponse = (GenreResponse) response;
        parent.outer.host.player.movieListAdapter = new MovieListAdapter(parent.outer.host.player,parent.outer.host.player.playerListener,parent.outer.host.player.preferences,parent.outer.host.player.settingsProvider,parent.outer.host.player.authManager,parent.outer.host.player.analyticsTracker);
        // The id is set while the previous chain is still observed. setValue dispatches
        // immediately on the main thread, so that chain also receives this id before being
        // detached.
        parent.outer.host.player.selectedGenreId.setValue(String.valueOf(parent.genreId));
        LiveData previous = genreListData == null ? null : genreListData.get();
        if (previous != null) {
            // Only observers registered with this player activity are removed from the old chain.
            previous.removeObservers(parent.outer.host.player);
        }
        LiveData data = Transformations.switchMap(parent.outer.host.player.selectedGenreId, new SubtitleSwitchFunction(parent.outer.host.player, 0));
        // Recorded before observe, so the stored chain always matches the one being attached here.
        genreListData = new WeakReference<>(data);
        data.observe(parent.outer.host.player, new GenreMoviesObserver(parent.outer.host.player, 7));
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
