/*
 * Opens the anime details screen for a media item delivered by an RxJava stream, building and
 * launching the intent from the season view holder's adapter context. Completion, errors and
 * subscription are ignored, so a failed lookup opens nothing.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;

public final class AnimeDetailsOpener implements Observer {
    public final SeasonAdapter.SeasonViewHolder host;

    public AnimeDetailsOpener(final SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.host = seasonViewHolder;
    }

    public void onComplete() {
    }

    public void onError(final Throwable t) {
    }

    public void onNext(final Object o) {
        // Each emission must be a MediaItem; any other type throws ClassCastException here.
        final MediaItem mediaItem = (MediaItem)o;
        final SeasonAdapter.SeasonViewHolder host = this.host;
        Intent intent = new Intent(this.host.adapter.context, AnimeDetailsActivity.class);
        // The item travels under the key "movie", even though the target is the anime screen.
        intent.putExtra("movie", mediaItem);
        host.adapter.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull final Disposable handle) {
    }
}
