package app.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionClickListener3;
import comments.CommentsAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import responses.CommentsResponse;

/**
 * The comments dialog of an episode of a serie's season ({@link CheckoutDialog}): fills the list
 * with the episode's comments, shows the count and the empty state, and makes the add button post
 * the typed comment (DialogActionClickListener kind 4), after which {@link #reload()} reads them
 * again.
 */
@SuppressWarnings("rawtypes")
public final class CommentSubmitListener implements SingleObserver<CommentsResponse> {

    public final CheckoutDialog checkoutDialog;
    public final RecyclerView list;
    public final View empty;
    public final TextView total;
    public final View addButton;
    public final EditText message;
    public final Integer episodeId;
    public final CommentsAdapter adapter = new CommentsAdapter();

    public CommentSubmitListener(CheckoutDialog checkoutDialog, RecyclerView list, View empty, TextView total,
                                 View addButton, EditText message, Integer episodeId) {
        this.checkoutDialog = checkoutDialog;
        this.list = list;
        this.empty = empty;
        this.total = total;
        this.addButton = addButton;
        this.message = message;
        this.episodeId = episodeId;
        list.setAdapter(adapter);
    }

    /** Reads the episode's comments for the signed-in session; the answer comes to this observer. */
    public void reload() {
        checkoutDialog.tracker.api.getEpisodeComments(episodeId, checkoutDialog.playbackHandler.getToken().accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(CommentsResponse response) {
        adapter.addComments(response.getComments(), checkoutDialog.context, checkoutDialog.playbackHandler, checkoutDialog.tracker);
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        total.setText(adapter.getItemCount() + " Comments");
        addButton.setOnClickListener(new DialogActionClickListener3(this, message, episodeId, list, 4));
    }

    /** A failed read keeps the list as it was, tells the user, and still lets a comment be added. */
    @Override
    public void onError(Throwable error) {
        Toast.makeText(checkoutDialog.context, "Comments could not be loaded", Toast.LENGTH_SHORT).show();
        addButton.setOnClickListener(new DialogActionClickListener3(this, message, episodeId, list, 4));
    }
}
