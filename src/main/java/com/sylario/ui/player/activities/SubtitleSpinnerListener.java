/*
 * Handles a pick in the movie genre spinner. It shows the genre name in selectedMovieGenre,
 * records the position, and calls getGenreMovies with a third argument of 1. When that call
 * succeeds, ResultHandler calls getGenreMovies again for the same genre with 2 and hands the reply
 * to SubtitleSubscriber. Both calls run on a computation thread and deliver on the main thread.
 * Only the first call's failure shows a toast here.
 */
package com.sylario.ui.player.activities;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.widget.AdapterView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import playerui.SubtitlePickListener;

import genres.Genre;
import genres.GenreResponse;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SubtitlePickListener host;

    public SubtitleSpinnerListener(SubtitlePickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int position, long l) {
        // The adapter's items must be Genre objects, or the cast throws.
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        // The position is stored only after the cast and id lookup succeed, so a failed cast
        // leaves the earlier position in place.
        host.player.selectedPosition =position;
        host.player.binding.selectedMovieGenre.setText(genreName);
        host.player.analyticsTracker.apiService.getGenreMovies(genreId, host.player.settingsProvider.getSettings().apiKey, 1).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(genreId));
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Package-visible with outer and genreId, so SubtitleSubscriber can reach the player and the
     * picked id through its parent.
     */
    final class ResultHandler implements Observer {

        final SubtitleSpinnerListener outer = SubtitleSpinnerListener.this;
        final int genreId;

        public ResultHandler(int genreId) {
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onNext(@NotNull Object response) {
            GenreResponse genreResponse = (GenreResponse) response;
            SubtitleSubscriber subscriber = new SubtitleSubscriber(this);
            // Only a successful first reply leads here, repeating the request for the same genre
            // with 2 as the third argument.
            host.player.analyticsTracker.apiService.getGenreMovies(genreId, host.player.settingsProvider.getSettings().apiKey, 2).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }

        @Override
        public void onSubscribe(@NotNull Disposable disposable) {

        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            // The toast uses the selectedMovieGenre view's context.
            Toast.makeText(host.player.binding.selectedMovieGenre.getContext(), "Could not load movies", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
