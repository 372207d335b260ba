/*
 * Checks what happens after a server is picked for a continue-watching episode. With the player
 * chooser setting, a sheet offers the built-in player, and a hosted server is first resolved into
 * qualities. resumeServer seeds the history, applies settings, opens the home and picks server 0.
 * played waits for the player launch, checks it and returns its PlaybackRequest.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.playback.PlaybackRequest;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A server picked for an episode of the home's continue-watching row (StreamSourceClickListener). */
@RunWith(RobolectricTestRunner.class)
public class ResumedEpisodeServerTest {

    static {
        // Touching TestBackend.server loads TestBackend before any test; the returned port is
        // discarded.
        TestBackend.server.port();
    }

    /** Night Shift's episode in the history, the home opened under the settings, the entry resumed and its server picked. */
    private static BaseActivity resumeServer(int episodeId, String label, String settings) throws InterruptedException {
        HistoryEntry watched = new HistoryEntry(episodeId, label, "1");
        // The episode label is the text before the first space, for example "S1E1" for "S1E1 :
        // Doors Open". A label with no space makes indexOf return -1, and substring then throws.
        watched.episodeLabel = label.substring(0, label.indexOf(' '));
        watched.showTitle = "Night Shift";
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().insert(watched);
        // Settings are applied after the insert but before firstEntry builds the home.
        TestSession.settings(settings);
        RecyclerView.ViewHolder[] entry = {ContinueWatchingGateTest.firstEntry()};
        BaseActivity activity = (BaseActivity) entry[0].itemView.getContext();
        entry[0].itemView.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        return activity;
    }

    private static PlaybackRequest played(BaseActivity activity) throws InterruptedException {
        // peekNextStartedActivity checks without consuming, so getNextStartedActivity below still
        // returns the launch.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return player.getParcelableExtra("easyplex_media_key");
    }

    @Test
    public void theServerOpensThePlayerSheetWhoseEasyPlexRowPlaysIt() throws InterruptedException {
        BaseActivity activity = resumeServer(711, "S1E1 : Doors Open", "{\"playerChooser\": 1}");

        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        PlaybackRequest request = played(activity);
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), request.streamUrl);
        assertEquals("Doors Open", request.title);
    }

    @Test
    public void aHosterServerIsResolvedToItsQualitiesThenThePickedOnePlays() throws InterruptedException {
        // The extractor URL is built from a system property, and the static field is cleared in
        // finally so other tests are not affected.
        resolver.LinkResolver.extractorUrl = System.getProperty("sylario.base_url") + "extract";
        try {
            BaseActivity activity = resumeServer(715, "S1E5 : Two Cuts", "{}");

            // The server list is itself an AlertDialog, so the wait also requires exactly two
            // rows, the resolved qualities.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            // Quality index 1 maps to the 1080 file.
            assertEquals(TestBackend.file("media/night-shift/s1e5-1080.mp4"), played(activity).streamUrl);
        } finally {
            resolver.LinkResolver.extractorUrl = null;
        }
    }
}
