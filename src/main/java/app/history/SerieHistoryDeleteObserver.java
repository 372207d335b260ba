package app.history;

import android.widget.Toast;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;
import history.SerieHistoryFragment;

import app.responses.MessageResponse;

/**
 * Answers the server request that takes a serie off the watch history: confirms it to the user, or
 * logs the failure.
 */
public final class SerieHistoryDeleteObserver implements SingleObserver<MessageResponse> {
    public final SerieHistoryFragment.SerieHistoryAdapter adapter;

    public SerieHistoryDeleteObserver(SerieHistoryFragment.SerieHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        Toast.makeText(adapter.fragment.requireActivity(), "Removed From History", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
