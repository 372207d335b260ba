package app.cast.queue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;

import cast.CastQueueManager;

/**
 * The rows of the current Cast session's queue. A row is dragged by its handle and swiped away
 * ({@link QueueItemTouchCallback}); a tap plays that item on the device.
 */
public final class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.DraggableViewHolder>
        implements QueueItemTouchCallback.QueueAdapterHost {

    /** The screen that shows the queue: it hands out the device's client. */
    public interface QueueAdapterListener {
        RemoteMediaClient getRemoteMediaClient();
    }

    /** Asked for the device's client when a row is tapped. */
    public interface EventListener {
        RemoteMediaClient onItemViewClicked(View itemView);
    }

    /** A row that shows when it is picked up and put down. */
    public interface SwipeableViewHolder {
        void onItemSelected();

        void onItemClear();
    }

    public final Context context;
    public final QueueAdapterListener listener;
    public final CastQueueManager queueManager;
    public EventListener eventListener;
    /** The client whose queue the list shows, while the list is shown. */
    private RemoteMediaClient client;
    /** The device's queue changed (a move, a removal, an item added): the list is read again. */
    private final RemoteMediaClient.Callback queueChanged = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            CastQueueManager.getInstance(context);
            notifyDataSetChanged();
        }
    };

    public QueueAdapter(Context context, QueueAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.queueManager = CastQueueManager.getInstance(context);
    }

    @NonNull
    @Override
    public DraggableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraggableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DraggableViewHolder holder, int position) {
        MediaQueueItem item = (MediaQueueItem) queueManager.queueItems.get(position);
        MediaMetadata metadata = item.getMedia().getMetadata();
        holder.title.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : item.getMedia().getContentId());
        holder.subtitle.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_SUBTITLE) : null);
        holder.current = item.getItemId() == queueManager.getCurrentItemId();
        holder.onItemClear();
        holder.dragHandle.setOnTouchListener(new TouchDispatchListener(this, holder, 0));
        holder.contentView.setOnClickListener(view -> {
            RemoteMediaClient client = eventListener != null ? eventListener.onItemViewClicked(view) : listener.getRemoteMediaClient();
            if (client != null) {
                client.queueJumpToItem(item.getItemId(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return queueManager.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        client = queueManager.getRemoteMediaClient();
        if (client != null) {
            client.registerCallback(queueChanged);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (client != null) {
            client.unregisterCallback(queueChanged);
        }
    }

    /** A queue row: its content moves under a swipe; its handle starts a drag. */
    public static final class DraggableViewHolder extends RecyclerView.ViewHolder implements SwipeableViewHolder {
        public final View contentView;
        public final View dragHandle;
        public final TextView title;
        public final TextView subtitle;
        /** Whether the row is the item now playing on the device. */
        public boolean current;

        public DraggableViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            title = itemView.findViewById(R.id.text_title);
            subtitle = itemView.findViewById(R.id.text_subtitle);
        }

        @Override
        public void onItemSelected() {
            contentView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.queue_row_selected));
        }

        @Override
        public void onItemClear() {
            contentView.setTranslationX(0);
            contentView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    current ? R.color.queue_row_current : R.color.queue_row_background));
        }
    }
}
