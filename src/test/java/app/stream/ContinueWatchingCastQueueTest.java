/*
 * Checks that resuming a continue-watching movie while a cast device already has a loaded queue
 * ends in a queue popup whose "add to queue" action appends the movie. The test connects a session
 * on the shared CastContext and seeds one queue item and one history row. It then opens the home
 * through ContinueWatchingGateTest.firstEntry, clicks the entry, picks the first server from the
 * AlertDialog and drives the popup's menu.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingCastQueueTest {

    static {
        // Reading TestBackend.server loads TestBackend and runs its static setup before any test;
        // the returned port is discarded.
        TestBackend.server.port();
    }

    @Test
    public void aContinueWatchingMovieIsAddedToTheDevicesQueueFromThePopup() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            // The device already plays something.
            client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(new MediaInfo.Builder("http://cast/playing").build()).build()}, 0, 0, null);
            new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                    .insert(new HistoryEntry(20, "Night Train", "movie"));
            RecyclerView.ViewHolder[] entry = {ContinueWatchingGateTest.firstEntry()};
            BaseActivity activity = (BaseActivity) entry[0].itemView.getContext();
            // The holder is the screen's EpisodeHolder, and its screen field is the object whose
            // queuePopup appears once a server is picked during a cast session.
            DownloadScreen screen = ((DownloadScreen.EpisodeHolder) entry[0]).screen;

            entry[0].itemView.performClick();
            // A one-element array lets the polling lambda keep the dialog it found, since a lambda
            // cannot assign a local variable.
            Dialog[] servers = new Dialog[1];
            TestBackend.await(() -> (servers[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog);
            shadowOf(((AlertDialog) servers[0]).getListView()).performItemClick(0);
            TestBackend.await(() -> screen.queuePopup != null);
            screen.queuePopup.getMenu().performIdentifierAction(R.id.action_add_to_queue, 0);
            assertEquals(activity.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            // The one item seeded at the start plus the movie just added makes 2.
            assertEquals(2, client.queue.size());
        } finally {
            // Ending the session in finally keeps a connected session on the shared CastContext
            // from reaching other tests, even when an assertion fails.
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
