/*
 * Reacts to a pick in the channel genre spinner by showing the genre's name and requesting its
 * channels on a computation thread, with the reply handled on the main thread. On success, a new
 * LiveTvListAdapter is installed and selectedGenreId is set to the picked id. The switchMap chain
 * from that id to the channel observer is attached only once per player instance, so later picks
 * only change the id. A failed request shows a short toast.
 */
package com.sylario.ui.player.activities;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import org.jetbrains.annotations.NotNull;

import playerui.PlayerSwitchFunction;

import app.ads.LiveTvListAdapter;

import genres.Genre;
import genres.GenreResponse;

import app.listeners.GenreChannelsObserver;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public final class PlayerSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The weak reference below keeps the static field from holding a finished activity in memory.
     */
    public final EasyPlexMainPlayer host;
    // The player whose selectedGenreId is already observed for channels.
    private static WeakReference<EasyPlexMainPlayer> observedHost;

    public PlayerSpinnerListener(EasyPlexMainPlayer host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int position, long l) {
        // The spinner's adapter must hold Genre items, or this cast throws.
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        host.binding.selectedChannelGenre.setText(genreName);
        // Each pick starts its own request, and the handler captures the picked id, so each reply
        // sets the id that was requested.
        host.analyticsTracker.apiService.getGenreChannels(genreId, host.settingsProvider.getSettings().apiKey).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(genreId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * observeOn(mainThread) delivers these callbacks on the main thread, which is why onNext may
     * call setValue on the LiveData.
     */
    private final class ResultHandler implements Observer {
        private final int genreId;

        public ResultHandler(int genreId) {
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onNext(@NotNull Object response) {
            GenreResponse genreResponse = (GenreResponse) response;
            host.liveTvListAdapter = new LiveTvListAdapter(host,host.playerListener,host.preferences,host.settingsProvider,host.authManager);
            // Setting the id before the chain is attached still works: LiveData hands its latest
            // value to an observer once that observer becomes active.
            host.selectedGenreId.setValue(String.valueOf(genreId));
            // Example: the first pick on activity A stores A and attaches the chain. A second pick
            // on A skips this block, and setValue alone re-triggers the switchMap. A recreated
            // activity B finds A or null here, so B gets its own chain.
            if (observedHost == null || observedHost.get() != host) {
                observedHost = new WeakReference<>(host);
                // Observing with host as the lifecycle owner ties the observer to the activity,
                // and it is removed when the activity is destroyed.
                Transformations.switchMap(host.selectedGenreId,new PlayerSwitchFunction(host, 0)).observe(host, new GenreChannelsObserver(host, 12));
            }
        }

        @Override
        public void onSubscribe(@NotNull Disposable disposable) {

        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            android.widget.Toast.makeText(host, "Could not load channels for this genre", android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {

        }
    }
}
