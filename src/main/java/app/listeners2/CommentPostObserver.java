package app.listeners2;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import comments.CommentItem;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to a comment posted from an episode's comments dialog ({@link CommentSubmitListener}):
 * the input is cleared and the comments are read again. A failed post keeps the text typed. Not
 * app.listeners.CommentPostObserver (the anime screen's), which only shares the name.
 */
public final class CommentPostObserver implements Observer<CommentItem> {

    public final CommentSubmitListener submitListener;
    public final EditText commentInput;
    public final Integer episodeId;
    public final RecyclerView recyclerView;

    public CommentPostObserver(CommentSubmitListener submitListener, EditText commentInput, Integer episodeId,
                               RecyclerView recyclerView) {
        this.submitListener = submitListener;
        this.commentInput = commentInput;
        this.episodeId = episodeId;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommentItem comment) {
        Toast.makeText(submitListener.checkoutDialog.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        submitListener.reload();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(submitListener.checkoutDialog.context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
