/*
 * Plays one of two roles depending on which interface method is called. As a popup-menu listener
 * it adds a media item to the cast receiver's queue. As an analytics event it forwards an event
 * time and format to an analytics listener. For the menu role, first is the stream listener,
 * second the MediaInfo and third the RemoteMediaClient, while the event role reads only first and
 * second. Calling the other role's method on an instance built for one role fails with
 * ClassCastException.
 */
package app.stream;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import cast.CastQueueManager;

import queue.QueueBuilder;

// Serves both as a queue menu listener and as an analytics event; the fields hold the arguments of whichever use it was built for.
public final class QueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, ListenerSet.Event {
    public final Object first;

    public final Object second;

    public final Object third;

    public QueueMenuListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object o) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        Format format = (Format) this.second;
        AnalyticsListener listener = (AnalyticsListener) o;
        // Calls the listener's three methods in this fixed order and gives the event time and
        // format to the middle one.
        listener.h0();
        listener.B0(eventTime, format);
        listener.M();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DownloadScreen.EpisodeHolder.SeriesStreamListener streamListener = (DownloadScreen.EpisodeHolder.SeriesStreamListener) this.first;
        MediaInfo mediaInfo = (MediaInfo) this.second;
        RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.third;
        CastQueueManager queueManager = CastQueueManager.getInstance(streamListener.episodeHolder.downloadScreen.context);
        // Every branch uses this one queue item, which is set to autoplay with a two-second
        // preload.
        MediaQueueItem queueItem = (new MediaQueueItem.Builder(mediaInfo)).setAutoplay(true).setPreloadTime(2.0D).build();
        MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{queueItem};
        String message = null;
        // A stale manager with items rebuilds the whole queue. Only play now and add to queue are
        // handled, and both reload the held items plus the new one starting at position
        // getCount(), so with 3 held items playback starts at position 3.
        if (queueManager.stale && queueManager.getCount() > 0) {
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            }

            MediaQueueItem[] queue = QueueBuilder.appendItem(queueManager.items, queueItem);
            remoteMediaClient.queueLoad(queue, queueManager.getCount(), 0, null);
        } else if (queueManager.getCount() == 0) {
            remoteMediaClient.queueLoad(mediaQueueItemArray, 0, 0, null);
        } else {
            int currentItemId = queueManager.getCurrentItemId();
            // Play now inserts the item before the current one and starts it.
            if (item.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int currentPosition = queueManager.indexOfItem(currentItemId);
                // When the current item is last, appending places the new item next; otherwise it
                // is inserted before the item id that QueueItemIds.after gives.
                if (currentPosition == queueManager.getCount() - 1) {
                    remoteMediaClient.queueAppendItem(queueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(mediaQueueItemArray, androidx.appcompat.app.QueueItemIds.after(currentPosition, 1, queueManager), null);
                }

                message = streamListener.episodeHolder.downloadScreen.context.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (item.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }

                remoteMediaClient.queueAppendItem(queueItem, null);
                message = streamListener.episodeHolder.downloadScreen.context.getString(R.string.queue_item_added_to_queue);
            }
        }

        // Play now opens the expanded controls in each branch that reaches this point, including
        // the empty-queue and stale cases.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(streamListener.episodeHolder.downloadScreen.context, ExpandedControlsActivity.class);
            streamListener.episodeHolder.downloadScreen.context.startActivity(intent);
        }

        // Only play next and add to queue in the live-queue branch set a message, and isEmpty also
        // covers null, so other paths show no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(streamListener.episodeHolder.downloadScreen.context, message, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
