/*
 * Observer that opens the series details screen for each emitted Movie, passing it under the
 * "movie" extra. Subscription, completion and errors do nothing, so a failed source opens no
 * screen.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;

public final class SerieDetailsLauncher implements Observer {

    public final EpisodeFragment.EpisodeHandler parent;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public final void onNext(@NotNull Object item) {
        EpisodeFragment.EpisodeHandler parent = this.parent;
        // An item that isn't a Movie throws ClassCastException here, and each emission starts its
        // own activity.
        Movie itemDetails = (Movie) item;
        Intent launchIntent = new Intent(parent.fragment.context, SerieDetailsActivity.class);
        launchIntent.putExtra("movie", itemDetails);
        parent.fragment.context.startActivity(launchIntent);
    }

    public SerieDetailsLauncher(EpisodeFragment.EpisodeHandler episodeHandler) {
        this.parent = episodeHandler;
    }
}
