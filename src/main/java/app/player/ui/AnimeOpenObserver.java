/*
 * Acts as an RxJava observer that, for each emitted value, opens AnimeDetailsActivity with that
 * value attached under the "movie" extra. It uses the context of the handler's fragment.
 * Subscription, completion and errors are ignored.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.media.MediaItem;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class AnimeOpenObserver implements Observer {
    public final MovieDetailsFragment.EpisodeItemHandler handler;

    public AnimeOpenObserver(MovieDetailsFragment.EpisodeItemHandler episodeItemHandler) {
        this.handler = episodeItemHandler;
    }

    public final void onSubscribe(Disposable disposable) {

    }

    public final void onNext(Object obj) {
        Intent intent = new Intent(this.handler.fragment.context, AnimeDetailsActivity.class);
        // The cast requires every emitted value to be a MediaItem. Any other type throws
        // ClassCastException before the activity starts.
        intent.putExtra("movie", (MediaItem) obj);
        this.handler.fragment.context.startActivity(intent);
    }

    public final void onComplete() {

    }

    public final void onError(Throwable th) {

    }
}
