/*
 * Observer of a watchlist removal that shows a "Removed From Watchlist" toast for each emitted
 * result, reaching its context through nextEpisodeContainer.host.outer.
 */
package app.player.ui;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import favorites.FavoriteResult;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistObserver implements Observer<FavoriteResult> {
    public final WatchlistToggleObserver nextEpisodeContainer;

    public WatchlistObserver(WatchlistToggleObserver nextEpisodeContainer) {
        this.nextEpisodeContainer = nextEpisodeContainer;
    }

    @Override // app.reactive.ResultObserver
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // app.reactive.ResultObserver
    public final void onNext(@NotNull FavoriteResult result) {
        Toast.makeText(this.nextEpisodeContainer.host.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override // app.reactive.ResultObserver
    public final void onComplete() {
    }

    @Override // app.reactive.ResultObserver
    public final void onError(@NotNull Throwable throwable) {
    }
}
