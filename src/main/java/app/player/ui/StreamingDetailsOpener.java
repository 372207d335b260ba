package app.player.ui;

import android.content.Intent;

import com.sylario.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposal.SubscriptionHandle;
import media.MediaItem;
import reactive.ResultObserver;

/**
 * Opens StreamingetailsActivity for each emitted MediaItem. Errors and completion are ignored.
 */
public final class StreamingDetailsOpener implements ResultObserver {
    public final SeasonAdapter.SeasonViewHolder host;

    public StreamingDetailsOpener(final SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.host = seasonViewHolder;
    }

    public void onComplete() {
    }

    public void onError(@NotNull final Throwable t) {
    }

    public void onNext(@NotNull final Object o) {
        final MediaItem mediaItem = (MediaItem)o;
        final SeasonAdapter.SeasonViewHolder host = this.host;
        Intent intent = new Intent(this.host.adapter.context, StreamingetailsActivity.class);
        // The item goes under the "movie" key, the same key the anime opener uses.
        intent.putExtra("movie", mediaItem);
        host.adapter.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull final SubscriptionHandle handle) {
    }
}
