package comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;

import com.sylario.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import repository.MediaRepository;

/**
 * The comments of a title: each row shows the author and the text; the signed-in author of a
 * comment can delete it from the row's menu, and the screen's listener then reloads the list.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    public List<CommentItem> items = new ArrayList<>();
    public Context context;
    public AuthManager authManager;
    /** The signed-in session, under the name the row menu reads. */
    public AuthManager session;
    public MediaRepository repository;
    /** Told when a comment was deleted, so the screen reloads the comments. */
    public ActionListener listener;
    /** The same, under the name the series screen sets. */
    public ActionListener clickListener;

    /** Shows these comments, replacing the ones shown. */
    public void addComments(List<CommentItem> comments, Context context, AuthManager authManager, MediaRepository repository) {
        this.repository = repository;
        setItems(comments, context, authManager, authManager);
    }

    /** Shows the reloaded comments, replacing the ones shown. */
    public void updateComments(List<CommentItem> comments, Context context, AuthManager authManager, MediaRepository repository) {
        addComments(comments, context, authManager, repository);
    }

    /** Shows these comments, replacing the ones shown; tokenManager reads the session. */
    public void setItems(List<CommentItem> comments, Context context, AuthManager authManager, AuthManager tokenManager) {
        this.items = comments != null ? comments : new ArrayList<>();
        this.context = context;
        this.authManager = authManager != null ? authManager : tokenManager;
        this.session = this.authManager;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /** Deletes a comment on the server; the answer goes to {@link DeleteCommentObserver}. */
    public void deleteComment(CommentItem item) {
        repository.apiService.deleteComment(String.valueOf(item.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCommentObserver(this));
    }

    /** Told that the list changed on the server. */
    public interface ActionListener {
        void onAction();
    }

    /** One comment row. */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public static int viewType;

        public final CommentsAdapter outer = CommentsAdapter.this;
        public final TextView userName;
        public final TextView message;
        public final View menuButton;

        public CommentViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.comment_user_name);
            message = view.findViewById(R.id.comment_text);
            menuButton = view.findViewById(R.id.comment_menu);
        }

        void bind(CommentItem item) {
            userName.setText(item.getUserName());
            message.setText(item.getComment());
            boolean own = authManager != null && authManager.getCurrentUser() != null
                    && authManager.getCurrentUser().getUserId() != null
                    && authManager.getCurrentUser().getUserId().equals(item.getUserId());
            menuButton.setVisibility(own && repository != null ? View.VISIBLE : View.GONE);
            menuButton.setOnClickListener(v -> {
                PopupMenu menu = new PopupMenu(v.getContext(), v);
                menu.getMenuInflater().inflate(R.menu.comment_item_popup, menu.getMenu());
                menu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.delete_menu) {
                        deleteComment(item);
                    }
                    return true;
                });
                menu.show();
            });
        }
    }
}
