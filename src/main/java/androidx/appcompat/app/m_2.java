package androidx.appcompat.app;

import cast.CastQueueManager;

/**
 * Helper the compiler outlined from the app's queue menus, kept under the name the callers use.
 */
public final class m_2 {

    private m_2() {
    }

    /** The id of the queue item {@code offset} places after {@code position}: where "play next" inserts. */
    public static int b(int position, int offset, CastQueueManager manager) {
        return manager.getItemId(position + offset);
    }
}
