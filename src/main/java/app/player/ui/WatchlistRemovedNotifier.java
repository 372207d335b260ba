/*
 * Observer bound to a season view holder, whose adapter supplies the context for the toast;
 * subscription and completion are ignored as well.
 */
package app.player.ui;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Shows a short toast for each emission. Errors are silent, so a failed
 * removal shows nothing.
 */
public final class WatchlistRemovedNotifier implements Observer {
    public final SeasonAdapter.SeasonViewHolder host;

    public WatchlistRemovedNotifier(final SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.host = seasonViewHolder;
    }

    public void onComplete() {
    }

    public void onError(@NotNull final Throwable t) {
    }

    public void onNext(@NotNull final Object o) {
        // The emitted value is never read, so every emission, whatever it carries, shows the same
        // fixed message.
        Toast.makeText(this.host.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(@NotNull final Disposable handle) {
    }
}
