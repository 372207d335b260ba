/*
 * Reacts to each new comments value for a serie's dialog by handing the list to the activity's
 * shared comments adapter and refreshing the count and empty state. It reads commentsAdapter,
 * authManager and analyticsTracker from the activity, so commentsAdapter must exist before the
 * first value arrives.
 */
package comments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import responses.CommentsResponse;

/**
 * Fills a serie's comments dialog when its comments arrive: the list, the total, the empty view when
 * there are none, and the send button, which posts the typed comment for this serie (ClickDispatcher
 * case 6).
 */
public final class GetAllCommentsBySerieObserver implements Observer<CommentsResponse> {
    public final SerieDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView totalView;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final String serieId;

    public GetAllCommentsBySerieObserver(SerieDetailsActivity activity, RecyclerView recyclerView, LinearLayout emptyView, TextView totalView,
                                         FloatingActionButton addButton, EditText commentInput, String serieId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.totalView = totalView;
        this.addButton = addButton;
        this.commentInput = commentInput;
        this.serieId = serieId;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        // A null response or a null list counts as zero comments: the adapter keeps its rows, the
        // empty view shows and the total reads 0.
        List<CommentItem> comments = response != null ? response.getComments() : null;
        int count = comments != null ? comments.size() : 0;
        if (comments != null) {
            // The fourth argument becomes the adapter's repository, which the row menu needs in
            // order to be shown and to delete.
            activity.commentsAdapter.updateComments(comments, activity, activity.authManager, activity.analyticsTracker);
            recyclerView.setAdapter(activity.commentsAdapter);
        }
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        totalView.setText(String.valueOf(count));
        // The send handler is set anew on each value, replacing the previous one.
        addButton.setOnClickListener(new ClickDispatcher(activity, commentInput, serieId, recyclerView, 6));
    }
}
