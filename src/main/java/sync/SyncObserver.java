package sync;

import favorites.FavoriteResult;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers the request that saves an item to the user's server list: logs the outcome for the sync
 * callback's presenter.
 */
public final class SyncObserver implements SingleObserver<FavoriteResult> {
    public final SyncPresenter.SyncCallback callback;

    public SyncObserver(SyncPresenter.SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(FavoriteResult result) {
        Analytics.logger.log("Item synced");
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
