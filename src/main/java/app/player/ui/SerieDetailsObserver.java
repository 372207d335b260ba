/*
 * Opens the series details screen for each media item emitted by an RxJava stream. Each value is
 * cast to MediaItem and sent as the "movie" extra, using the context of the cast adapter that owns
 * the view holder. Subscription, errors and completion are ignored.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.media.MediaItem;
import app.cast.CastAdapter;

public final class SerieDetailsObserver implements Observer<Object> {
    public final CastAdapter.CastViewHolder host;

    public SerieDetailsObserver(CastAdapter.CastViewHolder serverLoader) {
        this.host = serverLoader;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // A value that is not a MediaItem throws ClassCastException here.
        MediaItem media = (MediaItem) obj;
        CastAdapter.CastViewHolder serverLoader = this.host;
        Intent intent = new Intent(serverLoader.outer.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        serverLoader.outer.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }
}
