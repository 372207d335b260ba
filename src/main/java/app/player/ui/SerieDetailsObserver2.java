/*
 * Rx observer that opens the series details screen for the movie it receives, passing it as the
 * "movie" extra through the adapter's activity. Subscription, errors and completion are ignored.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;

public final class SerieDetailsObserver2 implements Observer {
    public final SeasonAdapter.SeasonViewHolder holder;

    @Override
    public void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable response) {}

    @Override
    public final void onNext(@NotNull Object result) {
        // The emitted value must be a Movie, or the cast throws a ClassCastException.
        Movie movie = (Movie)result;
        Intent intent = new Intent(this.holder.adapter.activity, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);
        this.holder.adapter.activity.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {}

    @Override
    public void onComplete() {}
    public SerieDetailsObserver2(final SeasonAdapter.SeasonViewHolder holder) {
        this.holder = holder;
    }

}
