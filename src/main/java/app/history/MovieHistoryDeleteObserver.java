package app.history;

import android.widget.Toast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;
import history.MovieHistoryFragment;

import app.responses.MessageResponse;

/**
 * Answers the server request that takes a movie off the watch history: the movie leaves this
 * device's history too and the user is told, or the failure is logged.
 */
public final class MovieHistoryDeleteObserver implements SingleObserver<MessageResponse> {
    public final MovieHistoryFragment.MovieHistoryAdapter adapter;

    public MovieHistoryDeleteObserver(MovieHistoryFragment.MovieHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        app.media.MediaItem removed = adapter.removing;
        adapter.fragment.disposables.add(Completable.fromAction(() -> adapter.fragment.viewModel.removeItem(removed))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> { }));
        Toast.makeText(adapter.fragment.requireActivity(), "Removed From History", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
