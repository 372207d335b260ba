package app.player.ui;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import app.data.playback.FavoriteResult;
import app.reactive.ResultObserver;
import app.reactive.disposables.Disposable;

/**
 * Shows a removal toast for every result. Subscription, completion and errors are ignored, so a
 * failed removal shows nothing.
 */
public final class WatchlistObserver implements ResultObserver<FavoriteResult> {
    public final SeasonAdapter.SeasonViewHolder.WatchlistToggleObserver nextEpisodeContainer;

    public WatchlistObserver(SeasonAdapter.SeasonViewHolder.WatchlistToggleObserver nextEpisodeContainer) {
        this.nextEpisodeContainer = nextEpisodeContainer;
    }

    @Override // app.reactive.ResultObserver
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // app.reactive.ResultObserver
    public final void onNext(@NotNull FavoriteResult result) {
        // The text is fixed and does not depend on the result.
        Toast.makeText(this.nextEpisodeContainer.host.outer.context, "Removed From Watchlist", 0).show();
    }

    @Override // app.reactive.ResultObserver
    public final void onComplete() {
    }

    @Override // app.reactive.ResultObserver
    public final void onError(@NotNull Throwable throwable) {
    }
}
