package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.media.MediaItem;

import history.CastAdapter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Delete button of the remove-from-my-lists dialog of a list row (kind 3, from ClickHandler kind
 * 7): the title leaves the watchlist ("my list") kept on this device on the IO thread, and the dialog closes at
 * once; the list follows the database.
 */
public final class RemoveFromListClickListener implements View.OnClickListener {

    public final int kind;
    public final CastAdapter.ItemViewHolder holder;
    public final MediaItem item;
    public final Dialog dialog;

    public RemoveFromListClickListener(int kind, CastAdapter.ItemViewHolder holder, MediaItem item, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int id = Integer.parseInt(item.getId());
        Completable.fromAction(() -> holder.outer.repository.watchlistDao.delete(id))
                .subscribeOn(Schedulers.io())
                .subscribe();
        dialog.dismiss();
    }
}
