/*
 * Robolectric test of casting a movie. It connects a cast session through the shared CastContext,
 * opens the details screen of the movie with id "1", and plays its first server several times, so
 * each popup action (add to queue, play next, play now) changes the RemoteMediaClient's queue.
 * After play now, it follows the started intent into ExpandedControlsActivity, whose QueueFragment
 * list is reordered by a drag and shortened by a swipe. Each step is checked against the client's
 * queue. The session is ended in finally, so a failed assertion still ends it.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.queue.QueueAdapter;
import app.cast.queue.QueueFragment;
import app.cast.queue.QueueItemTouchCallback;
import app.media.MediaItem;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.cast.ExpandedControlsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    static {
        TestBackend.server.port();
    }

    /** The movie screen's play button, then its first server ("Main"). */
    private static void playMain(MovieDetailsActivity movie) {
        // On this screen the play action is bound to commentsButton; it opens a dialog of servers,
        // and item 0 is picked.
        movie.binding.commentsButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private static int id(RemoteMediaClient client, int position) {
        // Reads the client's queue by position and returns that entry's item id, so the checks
        // compare ids rather than objects.
        return client.queue.get(position).getItemId();
    }

    @Test
    public void popupQueuesTheChosenServerThenTheQueueScreenReordersAndRemoves() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        // Every queue assertion below reads this one client, which belongs to the session
        // connected here.
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            MediaItem item = new MediaItem();
            item.id = "1"; // data.json's "The Long Night"
            MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", item)).setup().get();
            TestBackend.await(() -> movie.movieDetailViewModel.movieDetails.getValue() != null);

            playMain(movie); // nothing queued yet: the stream is loaded alone
            // Nothing is queued before this first play, so position 0 holds the stream that was
            // just loaded.
            int first = id(client, 0);
            playMain(movie);
            // Add to queue appends, so the new entry is at position 1 behind the first.
            movie.queuePopup.getMenu().performIdentifierAction(R.id.action_add_to_queue, 0);
            assertEquals(movie.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            int added = id(client, 1);
            playMain(movie);
            movie.queuePopup.getMenu().performIdentifierAction(R.id.action_play_next, 0);
            // Next after the one playing, so before the one added to the end.
            assertEquals(first, id(client, 0));
            assertEquals(added, id(client, 2));
            // After play next the order is first, next, added, so the entry just inserted sits at
            // position 1.
            int next = id(client, 1);
            playMain(movie);
            movie.queuePopup.getMenu().performIdentifierAction(R.id.action_play_now, 0);
            // Play now puts its entry at position 0, makes it the current item and starts the
            // expanded controls screen.
            int now = id(client, 0);
            assertEquals(now, client.currentItemId);
            Intent controls = shadowOf(movie).getNextStartedActivity();
            assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());

            ExpandedControlsActivity expanded = Robolectric.buildActivity(ExpandedControlsActivity.class, controls).setup().get();
            assertEquals("The Long Night", expanded.castTitle.getText().toString());
            QueueFragment queue = (QueueFragment) expanded.getSupportFragmentManager().findFragmentById(R.id.queue_container);
            RecyclerView list = queue.requireView().findViewById(R.id.recycler_view);
            // Four entries are queued at this point (now, first, next, added), so the test waits
            // until the fourth row, at index 3, is bound.
            TestBackend.await(() -> list.findViewHolderForAdapterPosition(3) != null);

            // The handle picks the playing row up; dragged over the third row, it moves there.
            QueueAdapter.DraggableViewHolder row = (QueueAdapter.DraggableViewHolder) list.findViewHolderForAdapterPosition(0);
            long time = SystemClock.uptimeMillis();
            row.dragHandle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 4, 4, 0));
            // A fresh callback over the list's adapter lets the test call onMove and onSwiped
            // directly instead of producing the gestures through ItemTouchHelper.
            QueueItemTouchCallback touch = new QueueItemTouchCallback((QueueAdapter) list.getAdapter());
            // Moving row 0 onto row 2 turns now, first, next, added into first, next, now, added,
            // which the two checks below confirm.
            touch.onMove(list, row, list.findViewHolderForAdapterPosition(2));
            assertEquals(now, id(client, 2));
            assertEquals(first, id(client, 0));

            // A swipe takes the first row off the device's queue, and the list follows it.
            touch.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.END);
            // The list follows the device's queue asynchronously, so the test waits for three
            // rows. Removing first leaves next, now, added, with next at position 0.
            TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
            assertEquals(next, id(client, 0));
            assertEquals(3, client.queue.size());
        } finally {
            // The argument true asks for casting to stop as the session ends.
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
