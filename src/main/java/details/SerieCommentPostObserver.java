/*
 * After a successful post it resets the input, asks the view model to reload the comments, and
 * observes the comments LiveData against the activity's lifecycle. A static weak reference
 * remembers the last registered observer across instances. Each new post removes that observer
 * before adding its own, so repeated posts do not stack list refreshers.
 */
package details;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import comments.CommentItem;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

import logging.Analytics;

import responses.CommentsResponse;

/**
 * Handles the result of posting a comment on a serie: confirms it, clears the input, reloads the
 * comments and shows them in the dialog's list. A failed post is logged and the typed text stays.
 */
public final class SerieCommentPostObserver implements Observer<CommentItem> {
    /**
     * Shared by all instances. It is weak so that this static field does not keep an old observer
     * alive.
     */
    private static WeakReference<androidx.lifecycle.Observer<CommentsResponse>> lastCommentsObserver;

    public final SerieDetailsActivity activity;
    public final EditText commentInput;
    public final String id;
    public final RecyclerView recyclerView;
    /**
     * A single method-reference object per instance, so the exact reference added to the LiveData
     * can later be found and removed.
     */
    private final androidx.lifecycle.Observer<CommentsResponse> commentsObserver = this::showComments;

    public SerieCommentPostObserver(SerieDetailsActivity activity, EditText commentInput, String id, RecyclerView recyclerView) {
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
        // Integer.parseInt throws NumberFormatException when id is not a plain integer, and then
        // the observer swap below does not happen.
        activity.serieDetailViewModel.loadComments(Integer.parseInt(id));
        androidx.lifecycle.Observer<CommentsResponse> previous = lastCommentsObserver == null ? null : lastCommentsObserver.get();
        if (previous != null) {
            activity.serieDetailViewModel.commentsLiveData.removeObserver(previous);
        }
        lastCommentsObserver = new WeakReference<>(commentsObserver);
        // LiveData hands its current value to a new active observer, so the list can first show
        // the comments held before the reload completes.
        activity.serieDetailViewModel.commentsLiveData.observe(activity, commentsObserver);
    }

    private void showComments(CommentsResponse response) {
        if (response == null) {
            return;
        }
        activity.commentsAdapter.updateComments(response.getComments(), activity, activity.authManager, activity.analyticsTracker);
        recyclerView.setAdapter(activity.commentsAdapter);
        // Scrolls to the last row, for example index 4 for five comments. The check skips an empty
        // list, where the index would be -1.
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
