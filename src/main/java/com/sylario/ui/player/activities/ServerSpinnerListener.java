/*
 * Handles a pick in the server genre spinner. It records the position, shows the genre name, and
 * calls getGenreServers with a third argument of 1. When that call succeeds, ResultHandler calls
 * getGenreServers again for the same genre with 2 and hands the reply to ServerSubscriber, which
 * installs the adapter and observation. Both calls run on a computation thread and deliver on the
 * main thread. Only the first call's failure shows a toast here; the second call's errors go to
 * ServerSubscriber.
 */
package com.sylario.ui.player.activities;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.widget.AdapterView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import playerui.ServerPickListener;

import genres.Genre;
import genres.GenreResponse;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ServerPickListener host;

    public ServerSpinnerListener(ServerPickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int position, long l) {
        // The position is stored before the request, so it always reflects the most recent pick,
        // even if a reply for an earlier pick arrives later.
        host.player.selectedPosition =position;
        // The spinner items must be Genre objects, or the cast throws.
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        host.player.binding.selectedGenre.setText(genreName);
        host.player.analyticsTracker.apiService.getGenreServers(genreId, host.player.settingsProvider.getSettings().apiKey, 1).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(genreId));
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Package-visible, with outer and genreId exposed, so ServerSubscriber can reach the player
     * and the picked id.
     */
    final class ResultHandler implements Observer {

        final ServerSpinnerListener outer = ServerSpinnerListener.this;
        public final int genreId;

        public ResultHandler(int genreId) {
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onNext(@NotNull Object response) {
            GenreResponse genreResponse = (GenreResponse) response;
            ServerSubscriber subscriber = new ServerSubscriber(this);
            // A successful first reply is what starts this second request, using the same genre id
            // and API key.
            host.player.analyticsTracker.apiService.getGenreServers(genreId, host.player.settingsProvider.getSettings().apiKey, 2).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }

        @Override
        public void onSubscribe(@NotNull Disposable disposable) {

        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            // The player activity serves as the toast's context.
            Toast.makeText(host.player, "Could not load servers for this genre", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {

        }
    }

}
