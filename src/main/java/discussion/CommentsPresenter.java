package discussion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.o0_2;

import app.auth.AuthManager;
import comments.CommentsAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.MediaRepository;
import responses.CommentsResponse;

/**
 * The comments of one title in a list: loads them with the signed-in user's token, shows them
 * with their count and empty state, and loads them again whenever the list changes on the server
 * (the adapter's listener, {@link o0_2#onAction}).
 */
public final class CommentsPresenter {

    public final Context context;
    public final AuthManager userSession;
    public final MediaRepository repository;
    public final CommentsAdapter adapter = new CommentsAdapter();
    public final RecyclerView list;
    public final TextView countLabel;
    public final View emptyView;
    public final int itemId;

    public CommentsPresenter(Context context, AuthManager userSession, MediaRepository repository,
                             RecyclerView list, TextView countLabel, View emptyView, int itemId) {
        this.context = context;
        this.userSession = userSession;
        this.repository = repository;
        this.list = list;
        this.countLabel = countLabel;
        this.emptyView = emptyView;
        this.itemId = itemId;
        adapter.listener = new o0_2(0, this, itemId);
        list.setAdapter(adapter);
    }

    /** Requests the title's comments; {@link CommentsObserver} shows them. */
    public void load() {
        repository.api.request(itemId, userSession.current().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentsObserver(this));
    }

    /** Shows the comments of response, their count, and the empty state when there are none. */
    public void show(CommentsResponse<?> response) {
        adapter.updateComments(response.getComments(), context, userSession, repository);
        int count = adapter.getItemCount();
        countLabel.setText(context.getResources().getQuantityString(com.sylario.R.plurals.comments_count, count, count));
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
