/*
 * Deletes one continue-watching entry in two independent background jobs: the local history row by
 * numeric id, and the server's record by the id string. Only the server's answer removes the entry
 * from the screen's list. Both jobs join the screen's disposables, and the dialog closes at once
 * without waiting for either.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.stream.DownloadScreen;

import com.sylario.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import media.AdPlacement;

/**
 * The "delete" button of the remove-from-history dialog. Kind 6: an entry of the home's
 * continue-watching row (DownloadScreen.EpisodeHolder, AdPlacement) is deleted from the watching
 * history on the device and on the server, and leaves the row.
 */
public final class RemoveFromHistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;
    public final Dialog dialog;

    public RemoveFromHistoryClickListener(int kind, Object owner, Object item, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only kind 6 has an action; any other kind fails loudly instead of casting owner to the
        // wrong type.
        if (kind != 6) {
            throw new IllegalStateException("No remove-from-history action for kind " + kind);
        }
        DownloadScreen.EpisodeHolder holder = (DownloadScreen.EpisodeHolder) owner;
        AdPlacement entry = (AdPlacement) item;
        DownloadScreen screen = holder.outer;
        String mediaId = entry.getMediaId();
        // Local errors, including a mediaId that is not a number, reach the empty error handler
        // and are dropped.
        screen.disposables.add(Completable.fromAction(() -> screen.repository.historyDao.deleteById(Integer.parseInt(mediaId)))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> { }));
        screen.disposables.add(screen.repository.apiService.deleteHistory(mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The entry is looked up again because the list may have shifted while the
                    // request ran; if it is already gone, nothing changes.
                    int index = screen.items.indexOf(entry);
                    if (index >= 0) {
                        screen.items.remove(index);
                        screen.notifyItemRemoved(index);
                    }
                }, error -> Toast.makeText(screen.context, R.string.infra_error, Toast.LENGTH_SHORT).show()));
        dialog.dismiss();
    }
}
