/*
 * Handles a pick in the source genre spinner. It records the position, shows the genre name, and
 * calls getGenreSources with a third argument of 1. When that call succeeds, ResultHandler calls
 * getGenreSources again for the same genre with 2 and passes the reply to ResolutionSubscriber.
 * Both calls run on a computation thread and deliver on the main thread. Only the first call's
 * failure shows a toast; later errors go to ResolutionSubscriber.
 */
package com.sylario.ui.player.activities;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.widget.AdapterView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import playerui.MovieQualityPickListener;

import genres.Genre;
import genres.GenreResponse;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SourceSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final MovieQualityPickListener host;

    public SourceSpinnerListener(MovieQualityPickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int position, long l) {
        // The position is stored before the Genre cast, so it updates even if that cast throws.
        host.player.selectedPosition =position;
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        host.player.binding.selectedGenre.setText(genreName);
        // The handler captures genreId, so the follow-up request uses the genre picked here even
        // if the spinner changes meanwhile.
        host.player.analyticsTracker.apiService.getGenreSources(genreId, host.player.settingsProvider.getSettings().apiKey, 1).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(genreId));
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Package-visible, exposing outer and genreId to ResolutionSubscriber, which reads both
     * through its parent field.
     */
    final class ResultHandler implements Observer {

        final SourceSpinnerListener outer = SourceSpinnerListener.this;
        final int genreId;

        public ResultHandler(int genreId) {
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onNext(@NotNull Object response) {
            GenreResponse genreResponse = (GenreResponse) response;
            ResolutionSubscriber subscriber = new ResolutionSubscriber(this);
            // Runs only after the first request succeeds, with the same genre id and key but a
            // third argument of 2.
            host.player.analyticsTracker.apiService.getGenreSources(genreId, host.player.settingsProvider.getSettings().apiKey, 2).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }

        @Override
        public void onSubscribe(@NotNull Disposable disposable) {

        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            // The toast context is taken from the selectedGenre view rather than from the player
            // activity itself.
            Toast.makeText(host.player.binding.selectedGenre.getContext(), "Could not load sources for this genre", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {

        }
    }

}
