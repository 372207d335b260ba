/*
 * Exercises an episode in the home's continue-watching row: resuming it into the player, queueing
 * it on a cast device, the premium gate and removal by long press. Most tests first play the first
 * episode of series "7" from its serie screen through SerieEpisodeRowTest, so the history holds
 * it, and then open the home and take the first row entry. resume clicks that entry and picks the
 * first server from the dialog filled from TestBackend. The cast test uses the connected session
 * on CastContext and ends it in finally.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.SerieEpisodeRowTest;
import app.playback.PlaybackRequest;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingEpisodeTest {

    static {
        // Touching TestBackend.server here loads TestBackend before any test; the port value is
        // not used.
        TestBackend.server.port();
    }

    /** Night Shift's S1E1 played from its serie screen, then the home's continue-watching row. */
    private static RecyclerView.ViewHolder playedThenHome() throws InterruptedException {
        // The series is opened with an empty JSON payload, and the play button of its first row is
        // clicked, so the episode is played from the serie screen before the home is opened.
        SerieDetailsActivity serie = SerieEpisodeRowTest.open("7", "{}");
        SerieEpisodeRowTest.click(serie, 0, R.id.episode_play);
        SerieEpisodeRowTest.started(serie);
        return home();
    }

    /** The first entry of the home's continue-watching row. */
    private static RecyclerView.ViewHolder home() throws InterruptedException {
        return ContinueWatchingGateTest.firstEntry();
    }

    /** A click on the entry, then the first of the episode's servers from the server. */
    private static void resume(RecyclerView.ViewHolder entry) throws InterruptedException {
        entry.itemView.performClick();
        // The server list arrives from TestBackend asynchronously, so the test polls until the
        // newest dialog is an AlertDialog before clicking item 0.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
    }

    @Test
    public void anEpisodePlayedFromItsSerieIsResumedFromTheHomeInThePlayer() throws InterruptedException {
        RecyclerView.ViewHolder entry = playedThenHome();
        // The row shows the episode label with the show title, while the player request below
        // carries the episode's own title, "Doors Open".
        assertEquals("S1E1 : Night Shift", ((TextView) entry.itemView.findViewById(R.id.continue_title)).getText().toString());

        resume(entry);
        // getNextStartedActivity consumes the intent, so a second call would not see this player
        // launch.
        Intent player = shadowOf((BaseActivity) entry.itemView.getContext()).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), request.streamUrl);
        assertEquals("Doors Open", request.title);
    }

    @Test
    public void anEpisodeCastWhileTheDevicePlaysAQueueIsQueuedFromThePopup() throws InterruptedException {
        RecyclerView.ViewHolder entry = playedThenHome();
        // The RecyclerView's adapter is the DownloadScreen itself, which also owns queuePopup.
        DownloadScreen row = (DownloadScreen) ((RecyclerView) entry.itemView.getParent()).getAdapter();
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(new MediaInfo.Builder("http://cast/playing").build()).build()}, 0, 0, null);
            // Kept so a later check can confirm that "play next" leaves the already playing item
            // at the head.
            int playing = client.queue.get(0).getItemId();

            resume(entry);
            TestBackend.await(() -> row.queuePopup != null);
            row.queuePopup.getMenu().performIdentifierAction(R.id.action_add_to_queue, 0);
            assertEquals(entry.itemView.getContext().getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            // Queue sizes trace each action: 1 seeded, 2 after "add to queue", then 3 after "play
            // next" with the seeded item still first.
            assertEquals(2, client.queue.size());
            row.queuePopup.getMenu().performIdentifierAction(R.id.action_play_next, 0);
            assertEquals(playing, client.queue.get(0).getItemId());
            assertEquals(3, client.queue.size());
            // "Play now" must make the head of the queue the current item, carrying the episode
            // title, and must open the expanded controls.
            row.queuePopup.getMenu().performIdentifierAction(R.id.action_play_now, 0);
            assertEquals(client.currentItemId, client.queue.get(0).getItemId());
            assertEquals("Doors Open", client.queue.get(0).getMedia().getMetadata().getString(
                    com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
            Intent controls = shadowOf((BaseActivity) entry.itemView.getContext()).getNextStartedActivity();
            assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());
        } finally {
            cast.getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void aSubscribersOnlyEpisodeAsksAFreeUserForPremiumAgain() throws InterruptedException {
        // What the serie screen recorded for a subscriber who played Crown Court's S1E1.
        HistoryEntry watched = new HistoryEntry(811, "S1E1 : Verdict", "1");
        // These fields are set by hand to match a row the serie screen would store, and premium =
        // 1 marks the episode as for subscribers.
        watched.episodeLabel = "S1E1";
        watched.showTitle = "Crown Court";
        watched.premium = 1;
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().insert(watched);
        RecyclerView.ViewHolder entry = home();

        // The premium dialog is read right after the click with no polling, so it must already be
        // showing when performClick returns.
        entry.itemView.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertEquals(entry.itemView.getContext().getString(R.string.infra_premium_required),
                ((TextView) premium.findViewById(android.R.id.message)).getText().toString());
        // Null means that no player or other activity was launched for the free user.
        assertNull(shadowOf((BaseActivity) entry.itemView.getContext()).getNextStartedActivity());
    }

    @Test
    public void aLongPressOffersToRemoveTheEpisodeUnderItsLabel() throws InterruptedException {
        RecyclerView.ViewHolder entry = playedThenHome();
        DownloadScreen row = (DownloadScreen) ((RecyclerView) entry.itemView.getParent()).getAdapter();
        entry.itemView.performLongClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        // The removal dialog titles the entry with the same label and show title as the row.
        assertEquals("S1E1 : Night Shift", ((TextView) remove.findViewById(R.id.movietitle)).getText().toString());
        remove.findViewById(R.id.view_delete_from_history).performClick();
        // The deletion reaches the adapter asynchronously, so the test polls until the row is
        // empty.
        TestBackend.await(() -> row.getItemCount() == 0);
    }
}
