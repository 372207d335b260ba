/*
 * Opens the streaming details screen for a media item emitted by an RxJava stream, building the
 * intent from the season view holder's adapter context. Only emissions act; errors, completion and
 * subscription are ignored, so a failed fetch leaves the user where they are.
 */
package app.player.ui;

import android.content.Intent;

import com.sylario.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;

public final class StreamingDetailsOpener implements Observer {
    public final SeasonAdapter.SeasonViewHolder host;

    public StreamingDetailsOpener(final SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.host = seasonViewHolder;
    }

    public void onComplete() {
    }

    public void onError(@NotNull final Throwable t) {
    }

    public void onNext(@NotNull final Object o) {
        // Emissions must be MediaItem instances, or the cast throws ClassCastException.
        final MediaItem mediaItem = (MediaItem)o;
        final SeasonAdapter.SeasonViewHolder host = this.host;
        Intent intent = new Intent(this.host.adapter.context, StreamingetailsActivity.class);
        // The key is "movie" even for streaming items.
        intent.putExtra("movie", mediaItem);
        host.adapter.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull final Disposable handle) {
    }
}
