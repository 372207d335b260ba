/*
 * Opens the details screen for a movie each time the observed source emits one, using the context
 * of the episode holder's adapter. Subscription, errors and completion are ignored, so a failed
 * lookup opens nothing.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;

public final class AnimeDetailsObserver implements Observer {
    public final EpisodesAdapter.EpisodeViewHolder outer;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        // The cast assumes every emitted value is a Movie; any other type throws
        // ClassCastException here.
        Movie movie = (Movie) value;
        Intent intent = new Intent(outer.adapter.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);
        outer.adapter.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public AnimeDetailsObserver(EpisodesAdapter.EpisodeViewHolder outer) {
        this.outer = outer;
    }
}
