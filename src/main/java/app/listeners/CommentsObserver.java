/*
 * Fills the comments area when a comments response arrives. The comments go into the adapter owned
 * by the presenter's controller, that same adapter is set on the recycler view, an empty-state
 * layout is toggled, the count label is written, and the add button is wired for posting. Posting
 * is handled by a ClickDispatcher built with kind 0 that holds this observer, its input field,
 * post id and list. Later posts reach the shared context, repository and token manager through
 * this observer's presenter.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import comments.CommentsAdapter;
import comments.CommentItem;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.SingleObserver;
import responses.CommentsResponse;

public final class CommentsObserver implements SingleObserver {
  public final Integer postId;
  public final FloatingActionButton addButton;
  public final EditText inputField;
  public final TextView countLabel;

  public final LinearLayout layout;

  public final RecyclerView recycler;

  public final AdController.AdControllerAction presenter;

  @Override
  public final void onSubscribe(@NotNull Disposable disposable) {
  }

  @Override
  public final void onSuccess(Object data) {
    CommentsResponse resp = (CommentsResponse) data;
    AdController.AdControllerAction ctrl = this.presenter;
    CommentsAdapter adapter = ctrl.controller.commentsAdapter;
    List<CommentItem> commentsList = resp.getComments();
    // The context, auth manager and repository passed along all come from the same controller as
    // the adapter.
    adapter.addComments(commentsList, ctrl.controller.context, ctrl.controller.authManager, ctrl.controller.repository);
    CommentsAdapter adapter2 = ctrl.controller.commentsAdapter;
    this.recycler.setAdapter(adapter2);
    int count = ctrl.controller.commentsAdapter.getItemCount();
    LinearLayout layout = this.layout;
    // The empty-state layout follows the adapter's item count and is shown only when that count is
    // zero.
    if (count == 0) {
      layout.setVisibility(View.VISIBLE);
    } else {
      layout.setVisibility(View.GONE);
    }

    // The label counts only the comments in this response, for example 12 comments gives "12
    // Comments".
    String text = resp.getComments().size() + " Comments";
    this.countLabel.setText(text);
    EditText input = this.inputField;
    Integer postId = this.postId;
    RecyclerView listRef = this.recycler;
    // Each success installs a new listener, replacing whatever the button had before.
    ClickDispatcher clickListener = new ClickDispatcher(this, input, postId, listRef, 0);
    this.addButton.setOnClickListener(clickListener);
  }

  public final void onComplete() {
  }

  @Override
  public final void onError(Throwable error) {
  }


  public CommentsObserver(AdController.AdControllerAction presenter, RecyclerView recycler, LinearLayout layout, TextView countLabel, FloatingActionButton addButton, EditText inputField, Integer postId) {
    this.presenter = presenter;
    this.recycler = recycler;
    this.layout = layout;
    this.countLabel = countLabel;
    this.addButton = addButton;
    this.inputField = inputField;
    this.postId = postId;
  }
}
