package comments;

import android.widget.Toast;

import app.responses.MessageResponse;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import logging.Analytics;

/**
 * Answers a comment delete request from the comments list: confirms it to the user, or logs the
 * failure.
 */
public final class DeleteCommentObserver implements SingleObserver<MessageResponse> {
    public final CommentsAdapter adapter;

    public DeleteCommentObserver(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(MessageResponse response) {
        Toast.makeText(adapter.context, "Comment deleted", Toast.LENGTH_SHORT).show();
        // The series comments dialog sets the adapter's clickListener, the others its listener.
        CommentsAdapter.ActionListener listener = adapter.listener != null ? adapter.listener : adapter.clickListener;
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }
}
