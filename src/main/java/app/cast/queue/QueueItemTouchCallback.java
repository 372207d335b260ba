/*
 * Turns drag and swipe gestures on queue rows into receiver queue commands. ItemTouchHelper asks
 * getMovementFlags for the allowed directions, calls onMove at each step of a drag and calls
 * onSwiped when a swipe completes. Both read the adapter's CastQueueManager for its remote client
 * and its queueItems list, whose indexes are taken to match adapter positions. onSelectedChanged
 * and clearView bracket each gesture for swipeable holders, and onChildDraw slides only a row's
 * content view while swiping.
 */
package app.cast.queue;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArrayList;

import cast.CastQueueManager;

/**
 * Item touch callback for reordering and removing queue items.
 */
public final class QueueItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Typed as the marker interface, yet every callback casts it to QueueAdapter, so the object
     * passed in must be a QueueAdapter.
     */
    public final QueueAdapterHost adapter;

    public QueueItemTouchCallback(QueueAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags are vertical only and swipes go only toward the end edge, so a swipe toward the
        // start edge does nothing.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types cannot swap places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        final int initialPos = viewHolder.getAdapterPosition();
        final int targetPos = target.getAdapterPosition();
        final QueueAdapter queueAdapter = (QueueAdapter) adapter;
        // Dropping a row onto its own position reports success with no remote or local change.
        if (initialPos != targetPos) {
            final CastQueueManager queueManager = queueAdapter.queueManager;
            final RemoteMediaClient client = queueManager.getRemoteMediaClient();
            // Without a remote client, neither the receiver nor the local list changes, so the
            // move is refused.
            if (client != null) {
                final CopyOnWriteArrayList queueItems = queueManager.queueItems;
                // The receiver is told first, then the local list is mirrored: moving 0 to 2 in
                // [A, B, C] removes A to give [B, C], then inserts it at 2 to give [B, C, A].
                client.queueMoveItemToNewIndex(
                        ((MediaQueueItem) queueItems.get(initialPos)).getItemId(), targetPos, null);
                queueItems.add(targetPos, (MediaQueueItem) queueItems.remove(initialPos));
                queueAdapter.notifyItemMoved(initialPos, targetPos);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        final int position = viewHolder.getAdapterPosition();
        final CastQueueManager queueManager = ((QueueAdapter) adapter).queueManager;
        // Under the manager's lock, this only asks the receiver to remove the item; the local list
        // is not touched here. Without a remote client, the row is redrawn in place.
        synchronized (queueManager.lock) {
            final RemoteMediaClient client = queueManager.getRemoteMediaClient();
            if (client != null) {
                // The item id is looked up by adapter position, so queueItems must still hold the
                // row at that index.
                client.queueRemoveItem(
                        ((MediaQueueItem) queueManager.queueItems.get(position)).getItemId(), null);
            } else {
                ((QueueAdapter) adapter).notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe triggers onItemSelected; the return to idle is handled
        // by clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof QueueAdapter.SwipeableViewHolder) {
                final QueueAdapter.SwipeableViewHolder swipeableViewHolder =
                        (QueueAdapter.SwipeableViewHolder) viewHolder;
                swipeableViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when each gesture ends and gives swipeable holders the matching onItemClear.
        if (viewHolder instanceof  QueueAdapter.SwipeableViewHolder) {
            final QueueAdapter.SwipeableViewHolder swipeableViewHolder =
                    (QueueAdapter.SwipeableViewHolder) viewHolder;
            swipeableViewHolder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive) {
        // While swiping, only the holder's contentView is translated and the default drawing is
        // skipped, so a holder that is not draggable does not move at all. Drags fall through to
        // the default, which moves the whole row.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (viewHolder instanceof  QueueAdapter.DraggableViewHolder) {
                final QueueAdapter.DraggableViewHolder draggableViewHolder =
                        (QueueAdapter.DraggableViewHolder) viewHolder;
                final View view = draggableViewHolder.contentView;
                view.setTranslationX(dX);
            }
        } else {
            super.onChildDraw(
                    c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Implemented by the adapter whose items this callback moves and removes.
     */
    public interface QueueAdapterHost {}
}
