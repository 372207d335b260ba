/*
 * Observer that reports a watchlist removal with a toast for every result it receives. It takes no
 * action on subscribe, error or completion.
 */
package app.player.ui;
import app.player.ui.SeasonAdapter.SeasonViewHolder;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import favorites.FavoriteResult;
import io.reactivex.rxjava3.core.Observer;

public final class RemoveFromWatchlistObserver implements Observer {
   public final SeasonViewHolder owner;

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(@NotNull Object o) {
      // The cast requires a FavoriteResult; any other value throws ClassCastException here.
      FavoriteResult result = (FavoriteResult) o;
      Toast.makeText(owner.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onError(@NotNull Throwable e) {
   }

   @Override
   public final void onComplete() {
   }

   public RemoveFromWatchlistObserver(SeasonViewHolder owner) {
      this.owner = owner;
   }
}
