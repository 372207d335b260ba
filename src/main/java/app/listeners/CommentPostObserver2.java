/*
 * Handles the result of posting a comment. On success it shows a toast, empties the input, then
 * fetches the comment list again with the stored id and the current access token, and hands that
 * result to a CommentSubscriber that holds this observer. On error it logs and shows a toast. The
 * context, repository and token manager are all reached through the parent's presenter controller.
 */
package app.listeners;

import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import comments.CommentItem;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import repository.MediaRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CommentPostObserver2 implements SingleObserver {
  public final EditText input;
  public final CommentsObserver parent;
  public final Integer commentId;
  public final RecyclerView list;

  @Override
  public final void onSubscribe(@NotNull Disposable disposable) {
  }

  @Override
  public final void onSuccess(Object data) {
    CommentItem comment = (CommentItem) data;
    CommentsObserver owner = this.parent;
    Toast toast = Toast.makeText(
        owner.presenter.controller.context,
        "Comment added successfully",
        Toast.LENGTH_SHORT
    );
    toast.show();
    this.input.setText("");
    Integer postId = this.commentId;
    AdController.AdControllerAction action = owner.presenter;
    MediaRepository tracker = action.controller.repository;
    // Unboxing the stored Integer throws NullPointerException when it is null, before any request
    // is built.
    int commentId = postId;
    // The token is read when the post succeeds, not when this observer is built, so a token
    // refreshed in between is the one sent.
    String token = action.controller.tokenManager.getToken().accessToken;

    // The fetch runs on the io scheduler and its result is delivered on the main thread to
    // CommentSubscriber.
    tracker.api.getEpisodeComments(commentId, token).toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommentSubscriber(this));
  }

  public final void onComplete() {
  }

  /**
   * A failed post is logged and shown to the user; the input keeps its text.
   */
  @Override
  public final void onError(Throwable error) {
    Log.e("CommentPostObserver2", "Failed to post comment", error);
    Toast.makeText(parent.presenter.controller.context, "Failed to add comment", Toast.LENGTH_SHORT).show();
  }


  /**
   * Nothing is fetched here; work starts only when the single this observer subscribes to delivers
   * a result.
   */
  public CommentPostObserver2(CommentsObserver parent, EditText input, Integer commentId, RecyclerView list) {
    this.parent = parent;
    this.input = input;
    this.commentId = commentId;
    this.list = list;
  }
}
