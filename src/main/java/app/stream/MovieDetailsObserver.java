/*
 * Opens the movie details screen for each MediaItem the observed source emits. Each item is passed
 * as the "movie" extra, and the activity starts from the download screen's context held by parent.
 * Subscription, errors and completion are ignored, so an error is dropped without any message.
 */
package app.stream;

import android.content.Intent;

import app.media.MediaItem;

import io.reactivex.rxjava3.core.Observer;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsObserver implements Observer {
    public final DownloadScreen.EpisodeHolder parent;

    public MovieDetailsObserver(DownloadScreen.EpisodeHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object value) {
        DownloadScreen.EpisodeHolder flow = parent;
        // Any emitted value that is not a MediaItem throws ClassCastException here.
        MediaItem mediaItem = (MediaItem) value;
        Intent intent = new Intent(flow.downloadScreen.context, MovieDetailsActivity.class);
        intent.putExtra("movie", mediaItem);
        flow.downloadScreen.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
