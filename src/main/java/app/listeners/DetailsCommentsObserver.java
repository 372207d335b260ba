package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import comments.CommentItem;
import responses.CommentsResponse;

/**
 * Fills the comments dialog of a movie or anime details screen when its comments arrive: the list,
 * the total, the empty view when there are none, and the send button, which posts the typed comment
 * for this title (DialogActionListener action 5 for a movie, ActionClickListener3 variant 0 for an
 * anime). The host must be one of those two screens.
 */
public final class DetailsCommentsObserver implements Observer<CommentsResponse> {
    public final Object host;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView totalView;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final String id;

    public DetailsCommentsObserver(Object host, RecyclerView recyclerView, LinearLayout emptyView, TextView totalView,
                                   FloatingActionButton addButton, EditText commentInput, String id) {
        this.host = host;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.totalView = totalView;
        this.addButton = addButton;
        this.commentInput = commentInput;
        this.id = id;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        List<CommentItem> comments = response != null ? response.getComments() : null;
        int count = comments != null ? comments.size() : 0;
        if (host instanceof MovieDetailsActivity) {
            MovieDetailsActivity activity = (MovieDetailsActivity) host;
            if (comments != null) {
                activity.commentsAdapter.addComments(comments, activity, activity.authManager, activity.repository);
                recyclerView.setAdapter(activity.commentsAdapter);
            }
            addButton.setOnClickListener(new DialogActionListener(activity, commentInput, id, recyclerView, 5));
        } else {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) host;
            if (comments != null) {
                activity.commentsAdapter.addComments(comments, activity, activity.authManager, activity.repository);
                recyclerView.setAdapter(activity.commentsAdapter);
            }
            addButton.setOnClickListener(new ActionClickListener3(activity, commentInput, id, recyclerView, 0));
        }
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        totalView.setText(count + " Comments");
    }
}
