package discussion;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;
import responses.CommentsResponse;

/**
 * Hands a title's loaded comments to its {@link CommentsPresenter}; a failed request is logged
 * and the list stays as it was.
 */
public final class CommentsObserver implements SingleObserver<CommentsResponse> {

    public final CommentsPresenter presenter;

    public CommentsObserver(CommentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(CommentsResponse response) {
        presenter.show(response);
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("Comments not loaded: %s", error.getMessage());
    }
}
