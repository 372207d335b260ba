package history;

import android.app.Dialog;
import android.view.View;

import app.media.MediaItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kb.HistoryAdapter;

/**
 * Delete button of the remove-from-history dialog of a watch-history row (kind 0, from
 * ActionClickListener2 kind 13): the title leaves the history on the IO thread, then its row
 * leaves the list; the dialog closes at once.
 */
public final class DeleteHistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final HistoryAdapter.HistoryViewHolder holder;
    public final MediaItem item;
    public final Dialog dialog;

    public DeleteHistoryClickListener(int kind, HistoryAdapter.HistoryViewHolder holder, MediaItem item, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HistoryAdapter adapter = holder.adapter;
        int id = Integer.parseInt(item.getId());
        adapter.disposables.add(Completable.fromAction(() -> adapter.repository.historyDao.deleteById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    int position = adapter.items == null ? -1 : adapter.items.indexOf(item);
                    if (position >= 0) {
                        adapter.items.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                }));
        dialog.dismiss();
    }
}
