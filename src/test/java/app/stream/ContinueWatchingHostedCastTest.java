/*
 * Checks that a continue-watching movie with a hosted server is resolved into qualities and that
 * the picked quality is loaded on a connected cast device. Each test points
 * LinkResolver.extractorUrl at the /extract path of TestBackend, connects a session on the shared
 * CastContext, inserts a history row and clicks the home entry. finally ends the session and
 * clears the static extractorUrl, so later tests see neither.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import resolver.LinkResolver;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingHostedCastTest {

    static {
        // Touching TestBackend.server loads TestBackend before the tests; the port value is unused
        // here.
        TestBackend.server.port();
    }

    @Test
    public void aContinueWatchingMoviesHostedServerIsResolvedAndTheChosenQualityCast() throws InterruptedException {
        // The extractor address is a static field, so it must be set before the click and reset in
        // finally.
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                    .insert(new HistoryEntry(1, "The Long Night", "movie"));
            RecyclerView.ViewHolder[] entry = {ContinueWatchingGateTest.firstEntry()};

            // Its third server ("Host") is resolved (StreamClickListener 0 → QualityPickerCallback);
            // the second quality goes to the device (QualityItemClickListener).
            entry[0].itemView.performClick();
            Dialog[] servers = new Dialog[1];
            // The array keeps the server dialog so that the next wait can tell the quality dialog
            // apart from it.
            TestBackend.await(() -> (servers[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog);
            // Index 2 is the third server, the hosted one that goes through resolution.
            shadowOf(((AlertDialog) servers[0]).getListView()).performItemClick(2);
            // Resolution is asynchronous, and a new latest dialog means the qualities have
            // arrived.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != servers[0]);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);

            // Casting loads exactly one item: the 1080 file, titled after the history entry.
            assertEquals(1, client.queue.size());
            assertEquals(TestBackend.file("media/long-night-1080.mp4"), client.queue.get(0).getMedia().getContentId());
            assertEquals("The Long Night", client.queue.get(0).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        } finally {
            cast.getSessionManager().endCurrentSession(true);
            LinkResolver.extractorUrl = null;
        }
    }
    @Test
    public void aMovieWhoseOneServerIsHostedIsResolvedAtOnceAndTheChosenQualityCast() throws InterruptedException {
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                    .insert(new HistoryEntry(24, "Still Water", "movie"));
            // Movie 24 has a single hosted server, so the click leads straight to the quality list
            // without a server dialog.
            ContinueWatchingGateTest.firstEntry(Launcher.home()).itemView.performClick();

            // No server list: its qualities (StreamSelectCallback), the second one to the device (CastSessionClickListener).
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            assertEquals(1, client.queue.size());
            // Quality index 1 of this movie is the 720 file.
            assertEquals(TestBackend.file("media/still-water-720.mp4"), client.queue.get(0).getMedia().getContentId());
            assertEquals("Still Water", client.queue.get(0).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        } finally {
            cast.getSessionManager().endCurrentSession(true);
            LinkResolver.extractorUrl = null;
        }
    }
}
