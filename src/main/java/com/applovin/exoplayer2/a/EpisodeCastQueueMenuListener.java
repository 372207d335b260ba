/*
 * Applies a cast-queue popup choice for an episode row by sending queue commands through the row's
 * RemoteMediaClient. It wraps the MediaInfo in one autoplaying queue item and fetches
 * CastQueueManager, which re-reads the device status. It then takes one of three paths: rebuild a
 * detached queue that still holds items, load a fresh one-item queue when empty, or edit the live
 * queue around the current item. Afterwards, play now opens the expanded controls, and the two
 * live-queue additions show a toast.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.ui.player.cast.ExpandedControlsActivity;

import app.player.ui.EpisodesAdapter;
import cast.CastQueueManager;
import queue.QueueBuilder;

/**
 * Merged menu-click dispatcher. Kind 3: the cast queue popup of an episode row
 * ({@link EpisodesAdapter.EpisodeViewHolder}): d is the row, e the MediaInfo to queue, f the
 * session's RemoteMediaClient; play now, play next or add to queue.
 */
public final class EpisodeCastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public EpisodeCastQueueMenuListener(int kind, Object d, Object e, Object f) {
        this.c = kind;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any kind, not only 3, takes this branch.
        switch (c) {
            case 3:
            default: {
                EpisodesAdapter.EpisodeViewHolder holder = (EpisodesAdapter.EpisodeViewHolder) d;
                MediaInfo mediaInfo = (MediaInfo) e;
                RemoteMediaClient client = (RemoteMediaClient) f;
                Context context = holder.adapter.context;
                CastQueueManager queue = CastQueueManager.getInstance(context);
                // Preload time is in seconds, so loading begins 2 s before the item is due to
                // play.
                MediaQueueItem item = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] items = {item};
                int id = menuItem.getItemId();
                String message = null;
                // Detached with leftover items: only play now and add to queue are served. Both
                // reload the old items plus the new one, with the start index at the old count (3
                // old items start at index 3). Play next returns false.
                if (queue.rebuildQueue && queue.getCount() > 0) {
                    if (id != R.id.action_play_now && id != R.id.action_add_to_queue) {
                        return false;
                    }
                    client.queueLoad(QueueBuilder.buildQueue(queue.items, item), queue.getCount(), 0, null);
                } else if (queue.getCount() == 0) {
                    client.queueLoad(items, 0, 0, null);
                } else {
                    int currentItemId = queue.getCurrentItemId();
                    if (id == R.id.action_play_now) {
                        client.queueInsertAndPlayItem(item, currentItemId, null);
                    } else if (id == R.id.action_play_next) {
                        // A current id that is not found gives -1, so the item is inserted before
                        // the first entry.
                        int currentIndex = queue.indexOf(currentItemId);
                        if (currentIndex == queue.getCount() - 1) {
                            client.queueAppendItem(item, null);
                        } else {
                            // With the current item at position 1 of 4, the new item goes in
                            // before the item at position 2, right after the current one.
                            client.queueInsertItems(items, queue.getItemId(currentIndex + 1), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (id == R.id.action_add_to_queue) {
                        client.queueAppendItem(item, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (id == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
