package history;

import android.widget.Toast;

import com.sylario.R;

import favorites.FavoriteResult;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Analytics;

/**
 * Result of removing a favourite from the favourites list: on success the user is told and the
 * list reloads from the server, so the removed row goes away; a failure keeps the list and shows
 * an error.
 */
public final class FavoriteCallback implements Observer<FavoriteResult> {

    public final FavoriteFragment.FavoriteAdapter adapter;

    public FavoriteCallback(FavoriteFragment.FavoriteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FavoriteResult result) {
        Toast.makeText(adapter.outer.context, R.string.infra_favorite_removed, Toast.LENGTH_SHORT).show();
        adapter.outer.loadFavorites();
    }

    @Override
    public void onError(Throwable e) {
        Analytics.logger.log("In onError()%s", e.getMessage());
        Toast.makeText(adapter.outer.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
