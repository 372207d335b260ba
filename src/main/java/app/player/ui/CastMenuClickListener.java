/*
 * Handles three callback interfaces, and each one casts the four constructor values differently:
 * accept and invoke ignore kind, while onMenuItemClick uses it to choose between a movie-details
 * owner and an episode owner. The menu path wraps the payload MediaInfo in an autoplaying queue
 * item with a two-second preload. Then, depending on the state of the CastQueueManager for the
 * owner's context, it loads a new queue, inserts the item or appends it on the RemoteMediaClient
 * target. Play-now opens the expanded cast controls, and queue additions are confirmed with a
 * toast.
 */
package app.player.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.File;

import cast.CastQueueManager;
import queue.QueueBuilder;

public final class CastMenuClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, ListenerSet.Event, io.sentry.util.c_2.a_2
{
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object target;

    public CastMenuClickListener(final int kind, final Object owner, final Object payload, final Object target) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Needs owner, payload and target to be the three types cast below; any other mix throws
     * ClassCastException before the hint is touched.
     */
    @Override
    public final void accept(final Object item) {
        final io.sentry.n_2 sender = (io.sentry.n_2)this.owner;
        final Throwable error = (Throwable)this.payload;
        final File file = (File)this.target;
        final io.sentry.hints.f_2 hint = (io.sentry.hints.f_2)item;
        hint.c(false);
        // The file's absolute path is passed as the argument that fills the %s in the message,
        // together with the payload throwable.
        sender.e.a(io.sentry.m2_2.INFO, error, "File '%s' won't retry.", new Object[] { file.getAbsolutePath() });
    }

    /**
     * o must be an AnalyticsListener, or the cast throws.
     */
    @Override
    public final void invoke(final Object o) {
        ((AnalyticsListener)o).v0();
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Kind 0 expects a MovieDetailsFragment.EpisodeItemHandler owner; every other kind expects
        // an EpisodeFragment.EpisodeHandler, and both branches follow the same steps.
        switch (this.kind) {
            case 0: {
                String message = null;
                final MovieDetailsFragment.EpisodeItemHandler episodeItemHandler = (MovieDetailsFragment.EpisodeItemHandler)this.owner;
                final MediaInfo mediaInfo = (MediaInfo)this.payload;
                final RemoteMediaClient remoteMediaClient = (RemoteMediaClient)this.target;
                final MovieDetailsFragment fragment = episodeItemHandler.fragment;
                final CastQueueManager queueManager = CastQueueManager.getInstance(fragment.context);
                final MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                final MediaQueueItem[] items = { queueItem };
                // There are three queue states: a pending rebuild with stored items, an empty
                // queue, and a live queue with items.
                if (queueManager.rebuildQueue && queueManager.getCount() > 0) {
                    // While a rebuild is pending, only play-now and add-to-queue are handled;
                    // play-next and other ids return false, so the click is not consumed.
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // Loads the queue built from the stored items plus the new item, starting at
                    // the old count; with three stored items, the load starts at index 3.
                    remoteMediaClient.queueLoad(QueueBuilder.buildQueue(queueManager.items, queueItem), queueManager.getCount(), 0, null);
                }
                else if (queueManager.getCount() == 0) {
                    // With nothing queued, any menu id loads the single item and returns true, so
                    // play-next also just starts a one-item queue.
                    remoteMediaClient.queueLoad(items, 0, 0, null);
                }
                else {
                    final int currentItemId = queueManager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current one and plays it at once.
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    }
                    else if (menuItem.getItemId() == R.id.action_play_next) {
                        final int currentIndex = queueManager.indexOf(currentItemId);
                        // When the current item is last, the new one is appended; otherwise the
                        // insert position comes from QueueItemIds.after, given the current index,
                        // a step of 1 and the queue manager.
                        if (currentIndex == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        }
                        else {
                            remoteMediaClient.queueInsertItems(items, androidx.appcompat.app.QueueItemIds.after(currentIndex, 1, queueManager), null);
                        }
                        message = fragment.context.getString(R.string.queue_item_added_to_play_next);
                    }
                    else {
                        // Ids other than play-now, play-next and add-to-queue return false.
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        message = fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Play-now opens the expanded controls whichever queue branch ran, including the
                // empty-queue load and the rebuild load.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    fragment.context.startActivity(new Intent(fragment.context, ExpandedControlsActivity.class));
                }
                // Only play-next and add-to-queue on a live queue set a message; every other path
                // shows no toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // Same flow as kind 0, run against the episode fragment's context; a change to one
            // branch needs the matching change in the other.
            default: {
                String message2 = null;
                final EpisodeFragment.EpisodeHandler episodeHandler = (EpisodeFragment.EpisodeHandler)this.owner;
                final MediaInfo mediaInfo2 = (MediaInfo)this.payload;
                final RemoteMediaClient remoteMediaClient2 = (RemoteMediaClient)this.target;
                final EpisodeFragment fragment2 = episodeHandler.fragment;
                final CastQueueManager queueManager2 = CastQueueManager.getInstance(fragment2.context);
                final MediaQueueItem queueItem2 = new MediaQueueItem.Builder(mediaInfo2).setAutoplay(true).setPreloadTime(2.0).build();
                final MediaQueueItem[] items2 = { queueItem2 };
                if (queueManager2.rebuildQueue && queueManager2.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient2.queueLoad(QueueBuilder.buildQueue(queueManager2.items, queueItem2), queueManager2.getCount(), 0, null);
                }
                else if (queueManager2.getCount() == 0) {
                    remoteMediaClient2.queueLoad(items2, 0, 0, null);
                }
                else {
                    final int currentItemId2 = queueManager2.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient2.queueInsertAndPlayItem(queueItem2, currentItemId2, null);
                    }
                    else if (menuItem.getItemId() == R.id.action_play_next) {
                        final int currentIndex2 = queueManager2.indexOf(currentItemId2);
                        if (currentIndex2 == queueManager2.getCount() - 1) {
                            remoteMediaClient2.queueAppendItem(queueItem2, null);
                        }
                        else {
                            remoteMediaClient2.queueInsertItems(items2, androidx.appcompat.app.QueueItemIds.after(currentIndex2, 1, queueManager2), null);
                        }
                        message2 = fragment2.context.getString(R.string.queue_item_added_to_play_next);
                    }
                    else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient2.queueAppendItem(queueItem2, null);
                        message2 = fragment2.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    fragment2.context.startActivity(new Intent(fragment2.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message2)) {
                    Toast.makeText(fragment2.context, message2, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
