/*
 * Toggles the watchlist state of one item when a Movie arrives and updates the row's favorite
 * icon. Signed-in users in queue mode go through the server repository, where the adapter's
 * useQueue flag chooses between remove and add and a result observer receives the outcome. Other
 * users go through the local watchlist store: a Completable on the io scheduler performs the
 * change, and a toast reports it at once. Errors are reported through Navigator.
 */
package app.player.ui;
import app.player.ui.SeasonAdapter.SeasonViewHolder;

import android.widget.Toast;

import com.sylario.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.media.MediaItem;
import logging.Analytics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.media.Movie;
import util.Navigator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WatchlistToggleObserver implements Observer {
   public final SeasonViewHolder owner;
   /** The same row, as the result observers read it. */
   public final SeasonViewHolder host;
   public final MediaItem item;

   @Override
   public final void onSubscribe(@NotNull Disposable d) {

   }

   @Override
   public final void onNext(Object o) {
      // The emitted value must be a Movie. It is handed to the local-store actions below.
      Movie svm = (Movie) o;
      // Signed-in users with queue mode keep the watchlist on the server, others in the local store
      if (owner.adapter.settingsProvider.getUserSettings().getQueueMode() == 1 && owner.adapter.userSession.getUserSettings().getSession() != null) {
         // useQueue chooses remove or add. The icon changes immediately, before the server
         // responds.
         if (owner.adapter.useQueue) {
            owner.adapter.serieRepository.repository.removeFromWatchlist(String.valueOf(item.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistObserver(this));
            owner.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
         } else {
            Object[] par = new Object[0];
            Analytics.instance.logEvent("Added To Watchlist", par);
            owner.adapter.serieRepository.repository.addToWatchlist(String.valueOf(item.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistObserver2(this));
            owner.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
         }
      } else if (owner.adapter.analyticsTracker.watchlistDao.isInWatchlist(Integer.parseInt(String.valueOf(item.getId())))) {
         Object[] par = new Object[0];
         Analytics.instance.logEvent("Removed From Watchlist", par);
         // The write runs on the io scheduler and is kept in the adapter's disposables.
         owner.adapter.disposables.add(Completable.fromAction(new com.applovin.exoplayer2.a.f0_2(5, this, svm)).subscribeOn(Schedulers.io()).subscribe());
         owner.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
         // The toast appears without waiting for the background write to finish.
         Toast.makeText(owner.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
      } else {
         Object[] par = new Object[0];
         Analytics.instance.logEvent("Added To Watchlist", par);
         owner.adapter.disposables.add(Completable.fromAction(new com.applovin.exoplayer2.a.n0_2(5, this, svm)).subscribeOn(Schedulers.io()).subscribe());
         owner.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
         Toast.makeText(owner.adapter.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public final void onError(Throwable e) {
      // Any upstream error shows the generic error through the adapter's context.
      Navigator.showError(owner.adapter.context);
   }

   @Override
   public final void onComplete() {
   }

   public WatchlistToggleObserver(SeasonViewHolder owner, MediaItem item) {
      this.owner = owner;
      // The same row, kept under a second name.
      this.host = owner;
      this.item = item;
   }

   /** For an action row: the watchlist entry is the item the action names, by its id and link. */
   public WatchlistToggleObserver(SeasonViewHolder owner, actions.ActionItem action) {
      this(owner, itemOf(action));
   }

   /**
    * Only id and link are copied. Every other MediaItem field keeps its default.
    */
   private static MediaItem itemOf(actions.ActionItem action) {
      MediaItem item = new MediaItem();
      item.id = action.getId();
      item.link = action.getLink();
      return item;
   }
}
