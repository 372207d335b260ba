package queue;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the queue a Cast device is asked to load: the items now queued (each rebuilt without its
 * item id, so the receiver gives it a new one) followed by the item being added.
 */
public final class QueueBuilder {

    private QueueBuilder() {
    }

    /** The queued items, rebuilt, then item. */
    public static MediaQueueItem[] buildQueue(List<MediaQueueItem> items, MediaQueueItem item) {
        if (items == null || items.isEmpty()) {
            return new MediaQueueItem[]{item};
        }
        MediaQueueItem[] queue = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            MediaQueueItem queued = items.get(i);
            queue[i] = new MediaQueueItem.Builder(queued.getMedia())
                    .setAutoplay(queued.getAutoplay())
                    .setPreloadTime(queued.getPreloadTime())
                    .build();
        }
        queue[items.size()] = item;
        return queue;
    }

    /** Same as {@link #buildQueue}. */
    public static MediaQueueItem[] append(List<MediaQueueItem> items, MediaQueueItem item) {
        return buildQueue(items, item);
    }

    /** Same as {@link #buildQueue}. */
    public static MediaQueueItem[] appendItem(List<MediaQueueItem> items, MediaQueueItem item) {
        return buildQueue(items, item);
    }
}
