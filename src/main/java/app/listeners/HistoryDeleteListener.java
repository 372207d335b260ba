package app.listeners;

import android.app.Dialog;
import android.view.View;

import history.FavoriteFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.EpisodeModel;

/**
 * The delete button of a list's remove dialog; kind picks the branch.
 * 3: the favourites list (first the list's adapter, second the entry): the entry leaves the local
 * favourites in the background, then the list is read again and the dialog closes.
 */
public final class HistoryDeleteListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Dialog dialog;

    public HistoryDeleteListener(int kind, Object first, Object second, Dialog dialog) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind != 3) {
            throw new IllegalStateException("No delete action for kind " + kind);
        }
        FavoriteFragment.FavoriteAdapter adapter = (FavoriteFragment.FavoriteAdapter) first;
        EpisodeModel entry = (EpisodeModel) second;
        FavoriteFragment fragment = adapter.outer;
        int id = Integer.parseInt(entry.getId());
        fragment.disposables.add(Completable.fromAction(() -> fragment.favoritesRepository.favoritesDao.deleteById(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment::loadFavorites));
        dialog.dismiss();
    }
}
