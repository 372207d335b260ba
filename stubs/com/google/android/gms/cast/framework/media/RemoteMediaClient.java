// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework.media): no receiver; it records every request
// in `requests` and keeps the queue it would have on the receiver in `queue` (both read by tests).
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

/**
 * Records each queue request and applies it at once to a local queue and current item id, with no
 * receiver. Unlike the Cast SDK, these methods return nothing rather than a PendingResult.
 * Registered callbacks are posted to the main looper after every request, even one that changed
 * nothing, such as a jump to an unknown id. getMediaStatus is null only until the first request.
 */
public class RemoteMediaClient {
    public final List<String> requests = new ArrayList<>();
    public final List<MediaQueueItem> queue = new ArrayList<>();
    public int currentItemId;
    public int repeatMode;

    private final List<Callback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public RemoteMediaClient() {
    }

    // Told when the receiver's status (its queue) changed.
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    // The receiver answers later, on the main thread.
    private void statusChanged() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (Callback callback : callbacks) {
                callback.onStatusUpdated();
                callback.onQueueStatusUpdated();
            }
        });
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        requests.add("queueLoad " + ids(items) + " start=" + startIndex + " repeat=" + repeatMode);
        queue.clear();
        queue.addAll(Arrays.asList(items));
        this.repeatMode = repeatMode;
        currentItemId = startIndex >= 0 && startIndex < items.length ? items[startIndex].getItemId() : 0;
        statusChanged();
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        requests.add("queueInsertAndPlayItem " + item.getItemId() + " before=" + insertBeforeItemId);
        queue.add(indexBefore(insertBeforeItemId), item);
        currentItemId = item.getItemId();
        statusChanged();
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        requests.add("queueAppendItem " + item.getItemId());
        queue.add(item);
        statusChanged();
    }

    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        requests.add("queueInsertItems " + ids(items) + " before=" + insertBeforeItemId);
        queue.addAll(indexBefore(insertBeforeItemId), Arrays.asList(items));
        statusChanged();
    }

    public void queueMoveItemToNewIndex(int itemId, int newIndex, JSONObject customData) {
        requests.add("queueMoveItemToNewIndex " + itemId + " to=" + newIndex);
        int from = indexOf(itemId);
        if (from >= 0) {
            MediaQueueItem item = queue.remove(from);
            queue.add(Math.max(0, Math.min(newIndex, queue.size())), item);
        }
        statusChanged();
    }

    public void queueRemoveItem(int itemId, JSONObject customData) {
        requests.add("queueRemoveItem " + itemId);
        int index = indexOf(itemId);
        if (index >= 0) {
            queue.remove(index);
        }
        if (currentItemId == itemId) {
            currentItemId = 0;
        }
        statusChanged();
    }

    public void queueJumpToItem(int itemId, JSONObject customData) {
        requests.add("queueJumpToItem " + itemId);
        if (indexOf(itemId) >= 0) {
            currentItemId = itemId;
        }
        statusChanged();
    }

    // Null until something was loaded, as on a receiver with no media.
    public com.google.android.gms.cast.MediaStatus getMediaStatus() {
        return requests.isEmpty() ? null : new com.google.android.gms.cast.MediaStatus(queue, currentItemId);
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    // An unknown id (or 0) inserts at the end.
    private int indexBefore(int itemId) {
        int index = indexOf(itemId);
        return index < 0 ? queue.size() : index;
    }

    private static String ids(MediaQueueItem[] items) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(items[i].getItemId());
        }
        return sb.append(']').toString();
    }
}
