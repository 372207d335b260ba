package settings;

import app.responses.MessageResponse;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers one account-setting update sent to the server: logs that it was saved, or why it failed.
 */
public final class SettingsUpdateObserver implements SingleObserver<MessageResponse> {

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        Analytics.logger.log("Setting updated");
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
