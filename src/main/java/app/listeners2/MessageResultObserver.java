package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import app.responses.MessageResponse;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers a message sent about an episode: once the server has taken it, confirms it and closes the
 * message dialog; a failure is logged and the dialog stays open.
 */
public final class MessageResultObserver implements SingleObserver<MessageResponse> {
    public final SerieEpisodeAdapter.EpisodeHolder holder;
    public final Dialog dialog;

    public MessageResultObserver(SerieEpisodeAdapter.EpisodeHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        Toast.makeText(dialog.getContext(), "Your message has been sent", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
