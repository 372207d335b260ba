package androidx.appcompat.app;

import cast.CastQueueManager;

/**
 * Helper the compiler outlined from the app's queue menus.
 */
public final class QueueItemIds {

    private QueueItemIds() {
    }

    /** The id of the queue item {@code offset} places after {@code position}: where "play next" inserts. */
    public static int after(int position, int offset, CastQueueManager manager) {
        return manager.getItemId(position + offset);
    }
}
