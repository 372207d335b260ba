/*
 * Bridges a season fetch to the watchlist. onSubscribe registers the subscription with the
 * holder's adapter, so the adapter's disposables can cancel it. onSuccess writes a watchlist entry
 * keyed by the season id on the io scheduler. Back on the main thread, it flips the adapter's
 * favourite flag and the row's label and icon. Failures of the fetch and of the insert both end in
 * onError's toast.
 */
package adapters;

import android.widget.Toast;

import app.player.ui.SeasonAdapter;
import com.sylario.R;
import entity.WatchlistEntry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import seasons.Season;

/**
 * Receives the season that a tap on a featured-season row loaded, and adds it to the local "My
 * List" of the row that was tapped: the row then shows it as added.
 */
public final class SeasonObserver implements SingleObserver<Season> {

    public final SeasonAdapter.SeasonViewHolder holder;

    public SeasonObserver(SeasonAdapter.SeasonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        holder.adapter.disposables.add(d);
    }

    @Override
    public void onSuccess(Season season) {
        SeasonAdapter adapter = holder.adapter;
        // parseInt throws NumberFormatException on a non-numeric id, and that exception is not
        // routed to onError.
        WatchlistEntry entry = new WatchlistEntry(Integer.parseInt(season.getId()));
        adapter.disposables.add(Completable.fromAction(() -> adapter.repository.watchlistDao.insert(entry))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The flag, label and icon change only after the insert has completed, so a
                    // failed write leaves the row showing its old state.
                    adapter.isFavorite = true;
                    holder.binding.label.setText(R.string.infra5_added_to_my_list);
                    holder.binding.icon.setImageResource(R.drawable.ic_in_favorite);
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.infra5_added_to_my_list), Toast.LENGTH_SHORT).show();
                }, this::onError));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.adapter.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
    }
}
