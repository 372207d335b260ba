package actions;

import app.player.ui.SeasonAdapter;

import io.reactivex.rxjava3.functions.Action;

/**
 * Removes the season adapter's current episode (its watchlistItem) from the local watchlist. Runs as a
 * Completable action off the main thread. kind is the creator's case number, kept as given.
 */
public final class WatchlistAction implements Action {
    public final SeasonAdapter.SeasonViewHolder holder;
    public final int kind;

    public WatchlistAction(SeasonAdapter.SeasonViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        SeasonAdapter adapter = holder.outer;
        adapter.tracker.watchlistDao.delete(Integer.parseInt(adapter.watchlistItem.getId()));
    }
}
