package app.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.ui.animes.AnimeDetailsActivity;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import comments.CommentItem;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of posting a comment on an anime. Subscription and completion are
 * ignored; a failed post is logged and shown to the user.
 */
public final class CommentPostObserver implements Observer {
    private static WeakReference<CommentListObserver> lastCommentsObserver;

    public final EditText commentInput;
    public final String animeId;
    public final RecyclerView recyclerView;
    public final AnimeDetailsActivity activity;

    public CommentPostObserver(final AnimeDetailsActivity activity, final EditText commentInput, final String animeId, final RecyclerView recyclerView) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.animeId = animeId;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onError(@NotNull final Throwable t) {
        Log.e("CommentPostObserver", "Failed to post comment", t);
        Toast.makeText(activity, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void onNext(@NotNull final Object o) {
        // The result must be a CommentItem, or the cast throws ClassCastException.
        final CommentItem comment = (CommentItem) o;
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        // The input is cleared before the reload. animeId must be a numeric string, or the
        // parseInt call below throws NumberFormatException.
        commentInput.setText("");
        // Reload the comments and refresh the list once they arrive.
        activity.viewModel.loadComments(Integer.parseInt(animeId));
        // The observer of the previous post is removed, so one observer at a time refreshes the list.
        CommentListObserver previous = lastCommentsObserver == null ? null : lastCommentsObserver.get();
        if (previous != null) {
            activity.viewModel.comments.removeObserver(previous);
        }
        CommentListObserver current = new CommentListObserver(0, this, recyclerView);
        lastCommentsObserver = new WeakReference<>(current);
        activity.viewModel.comments.observe(activity, current);
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }
}
