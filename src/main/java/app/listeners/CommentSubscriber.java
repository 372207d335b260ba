/*
 * Receives the comments returned after a post and refreshes the list. onNext casts the item to
 * CommentsResponse and passes its comments, with the outer context, auth manager and analytics
 * tracker, into the comments adapter. It then scrolls the RecyclerView to its last item and
 * notifies the adapter. Subscription, completion and errors are ignored.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import responses.CommentsResponse;

public final class CommentSubscriber implements io.reactivex.rxjava3.core.Observer<Object>
{
    public final CommentPostObserver2 commentListener;

    public CommentSubscriber(final CommentPostObserver2 commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public final void onSubscribe(@NotNull final io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(final Object o) {
        final CommentsResponse commentsResponse = (CommentsResponse)o;
        final CommentPostObserver2 commentListener = this.commentListener;
        commentListener.parent.presenter.outer.commentsAdapter.updateComments(commentsResponse.getComments(), commentListener.parent.presenter.outer.context, commentListener.parent.presenter.outer.authManager, commentListener.parent.presenter.outer.analyticsTracker);
        final RecyclerView list = commentListener.list;
        // With an empty adapter the position passed is 0 - 1 = -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        commentListener.parent.presenter.outer.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(final Throwable t) {
    }
}
