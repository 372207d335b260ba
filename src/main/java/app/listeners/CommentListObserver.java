package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.animes.AnimeDetailsActivity;

import responses.CommentsResponse;

/**
 * The reloaded comments of an anime after a post (kind 0, owner the CommentPostObserver): the
 * screen's comment list shows them and scrolls to the newest.
 */
public final class CommentListObserver implements Observer<CommentsResponse> {

    public final int kind;
    public final Object owner;
    public final RecyclerView recyclerView;

    public CommentListObserver(int kind, Object owner, RecyclerView recyclerView) {
        this.kind = kind;
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(CommentsResponse response) {
        if (response == null) {
            return;
        }
        AnimeDetailsActivity activity = ((CommentPostObserver) owner).activity;
        activity.commentsAdapter.updateComments(response.getComments(), activity, activity.authManager, activity.mediaRepository);
        recyclerView.setAdapter(activity.commentsAdapter);
        if (activity.commentsAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(activity.commentsAdapter.getItemCount() - 1);
        }
    }
}
