/*
 * Handles a tap in a cast popup menu by building a Cast queue item from one MediaInfo and loading,
 * inserting or appending it through the RemoteMediaClient. Which call it makes depends on the menu
 * item and on the shared CastQueueManager's state. The actionType fixed at construction decides
 * what the stored context object is: for 0 it is a DownloadScreen.EpisodeHolder whose screen
 * supplies the Context and settings, and otherwise it is a Context. After the queue call, play now
 * opens ExpandedControlsActivity, the web caster item opens the web caster, and queue additions
 * show a toast.
 */
package app.stream;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import cast.CastQueueManager;

import com.sylario.R;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.util.AppUtils;

import app.media.MediaItem;

import queue.QueueBuilder;

public final class CastMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MediaItem listener;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient mediaClient;
    public final String title;
    /**
     * Must match actionType, because onMenuItemClick casts it to DownloadScreen.EpisodeHolder when
     * actionType is 0 and to Context otherwise; a mismatched pair throws ClassCastException on the
     * first tap.
     */
    public final Object context;
    public final int actionType;

    public CastMenuItemListener(Object obj, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, String str, MediaItem iCastBinder , int actionType) {
        this.actionType = actionType;
        this.context = obj;
        this.mediaInfo = mediaInfo;
        this.mediaClient = remoteMediaClient;
        this.title = str;
        this.listener = iCastBinder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        String message = null;

        switch (actionType) {
            case 0:

                var source = (DownloadScreen.EpisodeHolder)this.context;
                var context = source.screen.context;
                CastQueueManager manager = CastQueueManager.getInstance(context);
                // Autoplay makes the receiver start the item when it is reached, and a preload
                // time of 2 seconds lets it start buffering that long before the preceding item
                // ends.
                MediaQueueItem item = new  MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2).build();
                MediaQueueItem[] newItems = {item};
                if (menuItem.getItemId() == R.id.action_play_web_caster) {
                    // The web caster does not use the cast queue.
                } else if (manager.detached && manager.getCount() > 0) {
                    // Runs when the manager is detached but still holds items. The queue is
                    // rebuilt from manager.items with the new item appended, and loaded with start
                    // index getCount(), which is the new item's index: with 3 held items it loads
                    // 4 and starts at index 3. Any other item, such as play next, returns false.
                    if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                        this.mediaClient.queueLoad(QueueBuilder.append(manager.items, item), manager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (manager.getCount() == 0) {
                    // An empty queue is replaced by a one-item queue starting at index 0 for every
                    // menu item except the web caster.
                    this.mediaClient.queueLoad(newItems, 0, 0, null);
                } else {
                    // Holds the current item id, which queueInsertAndPlayItem uses as the item to
                    // insert before.
                    int time = manager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.mediaClient.queueInsertAndPlayItem(item, time, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // Converts the current item id to its queue index. When that is the last
                        // index, the item is appended; otherwise it is inserted before the item id
                        // that QueueItemIds.after derives from the index.
                        int nextItemId = manager.indexOfItemId(time);
                        if (nextItemId == manager.getCount() - 1) {
                            this.mediaClient.queueAppendItem(item, null);
                        } else {
                            this.mediaClient.queueInsertItems(newItems, androidx.appcompat.app.QueueItemIds.after(nextItemId, 1, manager), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        this.mediaClient.queueAppendItem(item, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                // Runs after every queue branch that did not return false, so play now opens the
                // expanded controls whether the queue was detached, empty or attached.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // Web caster skips the queue branches above, so openWebCaster runs for any queue.
                if (menuItem.getItemId() == R.id.action_play_web_caster) {

                    // Only actionType 0 passes settings here; the default branch passes null.
                    AppUtils.openWebCaster(context, listener, source.screen.settings, title);
                }
                // Only play next and add to queue on a non-empty, attached queue set a message, so
                // every other action ends without a toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            default:
                Context newContext = (Context) this.context;
                CastQueueManager manager2 = CastQueueManager.getInstance(newContext);
                MediaQueueItem item2 = new  MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2).build();
                MediaQueueItem[] newItems2 = {item2};
                if (menuItem.getItemId() == R.id.action_play_web_caster) {
                    // The web caster does not use the cast queue.
                } else if (manager2.detached && manager2.getCount() > 0) {
                    if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                        this.mediaClient.queueLoad(QueueBuilder.append(manager2.items, item2), manager2.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (manager2.getCount() == 0) {
                    this.mediaClient.queueLoad(newItems2, 0, 0, null);
                } else {
                    int time2 = manager2.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.mediaClient.queueInsertAndPlayItem(item2, time2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int nextItemId2 = manager2.indexOfItemId(time2);
                        if (nextItemId2 == manager2.getCount() - 1) {
                            this.mediaClient.queueAppendItem(item2, null);
                        } else {
                            this.mediaClient.queueInsertItems(newItems2, androidx.appcompat.app.QueueItemIds.after(nextItemId2, 1, manager2), null);
                        }
                        message = newContext.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        this.mediaClient.queueAppendItem(item2, null);
                        message = newContext.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }

                if (menuItem.getItemId() == R.id.action_play_now) {
                    newContext.startActivity(new Intent(newContext, ExpandedControlsActivity.class));
                }
                if (menuItem.getItemId() == R.id.action_play_web_caster) {

                    AppUtils.openWebCaster(newContext, listener, null, title);

                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(newContext, message, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
        // Reached for every handled item; the unhandled ids inside the queue branches return false
        // before the activity, web caster or toast steps run.
        return true;
    }
}
