/*
 * Shows a toast naming the item when the watchlist request emits a result, reaching the context
 * and the item through the owning WatchlistToggleObserver. Subscription, completion and errors are
 * ignored.
 */
package app.player.ui;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import favorites.FavoriteResult;

public final class WatchlistObserver2 implements Observer {
    public final WatchlistToggleObserver owner;

    public WatchlistObserver2(WatchlistToggleObserver observer) {
        this.owner = observer;
    }


    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    @Override
    public final void onNext(@NotNull Object o) {
        // Each emission must be a FavoriteResult or the cast throws, though its fields are never
        // read.
        FavoriteResult result = (FavoriteResult) o;
        Toast.makeText(owner.owner.adapter.context, "Added " + owner.item.getTitle() + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
