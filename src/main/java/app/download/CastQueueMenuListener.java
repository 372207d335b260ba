/*
 * Handles a popup menu choice by adding one media item to the cast receiver's queue through the
 * RemoteMediaClient. Queue state comes from the CastQueueManager singleton for the context. An
 * empty queue is loaded fresh with the item, and a live queue gets the item played now, placed
 * after the current item, or appended. A detached queue that still has items is reloaded with the
 * item appended. Play now also opens the expanded controls screen, play next and add to queue show
 * a toast, and both switch branches run the same steps.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.sylario.R;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import cast.CastQueueManager;
import queue.QueueBuilder;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects a switch branch, but both branches hold the same steps, so every value gives the
     * same behaviour.
     */
    public final int type;
    public final Context context;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    /**
     * Returns false for a menu id other than play now, play next or add to queue, except on an
     * empty queue, which loads the item and returns true for any id.
     */
    @Override // androidx.appcompat.widget.o0_2.a_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int type = this.type;
        MediaInfo mediaInfo = this.mediaInfo;
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        Context context = this.context;
        switch (type) {
            case 0:
                String string = null;
                CastQueueManager queueManager = CastQueueManager.getInstance(context);
                // Autoplay is set so the receiver starts the item when the queue reaches it.
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                // Trace: a detached queue with 3 items goes to the reload branch below, while a
                // detached queue with 0 items, or any queue that is not detached, goes here.
                if (!queueManager.queueDetached || queueManager.getCount() <= 0) {
                    if (queueManager.getCount() == 0) {
                        // Loads a new queue holding only this item, starting at index 0; the third
                        // argument is the repeat mode and null is the custom data.
                        remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                    } else {
                        int currentItemId = queueManager.getCurrentItemId();
                        if (menuItem.getItemId() == R.id.action_play_now) {
                            // Inserts the item before the current item id and plays it at once.
                            remoteMediaClient.queueInsertAndPlayItem(build, currentItemId, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            int position = queueManager.getPositionByItemId(currentItemId);
                            // When the current item is last, for example position 4 of 5 items,
                            // appending puts the new item right after it. Otherwise
                            // queueInsertItems places it before the item id that
                            // QueueItemIds.after derives from the position.
                            if (position == queueManager.getCount() - 1) {
                                remoteMediaClient.queueAppendItem(build, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItemArr, androidx.appcompat.app.QueueItemIds.after(position, 1, queueManager), null);
                            }
                            string = context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(build, null);
                            string = context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            // An unknown menu id leaves the queue untouched and reports the click
                            // as not handled.
                            return false;
                        }
                    }
                } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    // A detached queue is loaded again with the new item added.
                    remoteMediaClient.queueLoad(QueueBuilder.appendItem(queueManager.items, build), queueManager.getCount(), 0, null);
                } else {
                    // The reload above starts at index getCount(), the slot of the appended item;
                    // with 3 old items it starts at index 3, so both play now and add to queue
                    // begin with the new item. Play next on a detached queue returns false with no
                    // change.
                    return false;
                }
                // The queue requests are asynchronous, so this screen opens once the request is
                // issued, not once the receiver confirms it.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // Only play next and add to queue set a message. The other paths leave it null and
                // show no toast.
                if (!TextUtils.isEmpty(string)) {
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                }
                return true;
            // Runs the same steps as case 0 with its own locals, so the traces above hold here
            // too.
            default:
                String string2 = null;
                CastQueueManager queueManager2 = CastQueueManager.getInstance(context);
                MediaQueueItem build2 = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr2 = {build2};
                if (!queueManager2.queueDetached || queueManager2.getCount() <= 0) {
                    if (queueManager2.getCount() == 0) {
                        remoteMediaClient.queueLoad(mediaQueueItemArr2, 0, 0, null);
                    } else {
                        int currentItemId2 = queueManager2.getCurrentItemId();
                        if (menuItem.getItemId() == R.id.action_play_now) {
                            remoteMediaClient.queueInsertAndPlayItem(build2, currentItemId2, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            int position2 = queueManager2.getPositionByItemId(currentItemId2);
                            if (position2 == queueManager2.getCount() - 1) {
                                remoteMediaClient.queueAppendItem(build2, null);
                            } else {
                                remoteMediaClient.queueInsertItems(mediaQueueItemArr2, androidx.appcompat.app.QueueItemIds.after(position2, 1, queueManager2), null);
                            }
                            string2 = context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(build2, null);
                            string2 = context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteMediaClient.queueLoad(QueueBuilder.appendItem(queueManager2.items, build2), queueManager2.getCount(), 0, null);
                } else {
                    return false;
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(string2)) {
                    Toast.makeText(context, string2, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }

    public CastQueueMenuListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int type) {
        this.type = type;
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }
}
