package cast;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's copy of the Cast queue: the items the connected device plays and which one is
 * current, read again from the device's status each time the manager is fetched. With no device
 * status (no session, or nothing loaded) the queue is "detached": the last items stay, and adding
 * to it reloads them with the new item as a fresh queue. The add / play-next / play-now menus ask
 * the {@link RemoteMediaClient} to change the queue.
 */
public final class CastQueueManager {

    private static CastQueueManager instance;

    /** Guards changes of the queue made from the list (swipes). */
    public final Object lock = new Object();
    /** The queued items in play order. */
    public final CopyOnWriteArrayList<MediaQueueItem> queueItems = new CopyOnWriteArrayList<>();
    /** The same items, as the queue builders take them. */
    public final List<MediaQueueItem> items = queueItems;

    /** True while the queue is not the device's (no status to read). */
    public boolean detached = true;
    public boolean queueDetached = true;
    public boolean stale = true;
    public boolean rebuildQueue = true;

    private final Context context;
    private int currentItemId;

    private CastQueueManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The one manager, its queue read again from the connected device. */
    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context);
        }
        instance.refresh();
        return instance;
    }

    /** The connected session's client, or null with no connected session. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        return session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
    }

    private void refresh() {
        synchronized (lock) {
            RemoteMediaClient client = getRemoteMediaClient();
            MediaStatus status = client == null ? null : client.getMediaStatus();
            if (status == null) {
                setDetached(true);
                return;
            }
            queueItems.clear();
            queueItems.addAll(status.getQueueItems());
            currentItemId = status.getCurrentItemId();
            setDetached(false);
        }
    }

    private void setDetached(boolean value) {
        detached = value;
        queueDetached = value;
        stale = value;
        rebuildQueue = value;
    }

    public int getCount() {
        return queueItems.size();
    }

    /** The id of the item now playing (0 when none). */
    public int getCurrentItemId() {
        return currentItemId;
    }

    /** The position of the item with this id, or -1. */
    public int indexOfItemId(int itemId) {
        for (int i = 0; i < queueItems.size(); i++) {
            if (queueItems.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(int itemId) {
        return indexOfItemId(itemId);
    }

    public int indexOfItem(int itemId) {
        return indexOfItemId(itemId);
    }

    public int getPositionByItemId(int itemId) {
        return indexOfItemId(itemId);
    }

    /** The id of the item at position. */
    public int getItemId(int position) {
        return queueItems.get(position).getItemId();
    }
}
