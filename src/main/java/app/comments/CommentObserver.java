/*
 * On a successful post it toasts, empties the input and asks the view model to reload comments for
 * the numeric id. It then attaches one LiveData observer that feeds each delivered list into the
 * activity's adapter. The static weak reference is shared by all instances, so each success first
 * detaches the observer an earlier post attached.
 */
package app.comments;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import comments.CommentItem;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

import logging.Analytics;

import responses.CommentsResponse;

/**
 * Handles the result of posting a comment on a movie: confirms it, clears the input, reloads the
 * comments and shows them in the dialog's list. A failed post is logged and the typed text stays.
 */
public final class CommentObserver implements Observer<CommentItem> {
    /**
     * Weak, so this static holds neither the lambda nor, through it, the activity; once it is
     * collected, get() returns null and nothing is removed.
     */
    private static WeakReference<androidx.lifecycle.Observer<CommentsResponse>> lastCommentsObserver;

    public final MovieDetailsActivity activity;
    public final EditText commentInput;
    public final String id;
    public final RecyclerView recyclerView;

    public CommentObserver(MovieDetailsActivity activity, EditText commentInput, String id, RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.id = id;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(CommentItem comment) {
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        // id must parse as a decimal integer, e.g. "42"; otherwise parseInt throws here, after the
        // toast has shown and the input has been cleared.
        activity.movieDetailViewModel.loadComments(Integer.parseInt(id));
        androidx.lifecycle.Observer<CommentsResponse> previous = lastCommentsObserver == null ? null : lastCommentsObserver.get();
        if (previous != null) {
            activity.movieDetailViewModel.comments.removeObserver(previous);
        }
        androidx.lifecycle.Observer<CommentsResponse> current = this::showComments;
        lastCommentsObserver = new WeakReference<>(current);
        // If comments already holds a list, LiveData hands it to the new observer once the
        // activity is started, so the old list may show before the reload arrives.
        activity.movieDetailViewModel.comments.observe(activity, current);
    }

    private void showComments(CommentsResponse response) {
        if (response == null) {
            return;
        }
        activity.commentsAdapter.updateComments(response.getComments(), activity, activity.authManager, activity.mediaRepository);
        recyclerView.setAdapter(activity.commentsAdapter);
        if (activity.commentsAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(activity.commentsAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onError(Throwable error) {
        Analytics.logger.log("In onError()%s", error.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
