package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;
import app.playback.PlaybackRequest;

import cast.CastQueueManager;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.cast.ExpandedControlsActivity;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.settings.SettingsActivity;

import entity.HistoryEntry;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home's "latest episodes" sheet (EpisodesAdapter): each row plays its episode behind the premium and ad gates. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodesSheetTest {

    static {
        TestBackend.server.port();
    }

    private BaseActivity main;
    private RecyclerView sheet;

    /** Starts the app's main screen with these server settings and opens the sheet from the episodes row. */
    private void openSheet(String settings) throws InterruptedException {
        TestSession.settings(settings);
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null);
        rows[0].getView().findViewById(R.id.see_all_episodes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.latest_episodes), ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        sheet = dialog.findViewById(R.id.rv_movies_genres);
        TestBackend.await(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() > 0);
    }

    /** The row at this position, scrolled into view. */
    private EpisodesAdapter.EpisodeViewHolder row(int position) {
        sheet.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (EpisodesAdapter.EpisodeViewHolder) sheet.findViewHolderForAdapterPosition(position);
    }

    /** The row of the episode whose line reads text, scrolled into view. */
    private EpisodesAdapter.EpisodeViewHolder find(String text) {
        for (int i = 0; i < sheet.getAdapter().getItemCount(); i++) {
            EpisodesAdapter.EpisodeViewHolder row = row(i);
            if (row.binding.title.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /** Taps the row of the episode whose line reads text. */
    private void tap(String text) {
        find(text).binding.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlaybackRequest played() throws InterruptedException {
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return player.getParcelableExtra("easyplex_media_key");
    }

    /** The history entry of this episode id, once the row's background task wrote it. */
    private HistoryEntry history(int id) throws InterruptedException {
        // The app's own database: a second instance would not hear of a write after its first read.
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        androidx.lifecycle.LiveData<HistoryEntry> entry = home.mediaRepository.historyDao.getById(id);
        entry.observeForever(e -> { });
        TestBackend.await(() -> entry.getValue() != null);
        return entry.getValue();
    }

    @Test
    public void aRowPlaysItsEpisodeAndThePlayedEpisodeGoesToTheHistory() throws InterruptedException {
        openSheet("{}");
        // The newest title's last episode first.
        assertEquals("Blue Valley : S02E1 : Dry Summer", row(0).binding.title.getText().toString());

        // A free serie episode: the built-in player with its stream, then the history.
        tap("Night Shift : S01E1 : Doors Open");
        PlaybackRequest request = played();
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), request.streamUrl);
        assertEquals("Doors Open", request.episodeName);
        HistoryEntry entry = history(711);
        assertEquals("S01E1 : Doors Open", entry.title);

        // A free anime episode: its sources from the server, then the player and the history.
        tap("Moon Runners : S01E1 : Launch Window");
        assertEquals(TestBackend.file("anime/moon-1.m3u8"), played().streamUrl);
        assertEquals("anime", history(50111).type);
    }

    @Test
    public void theGatesStopStreamlessAndPremiumEpisodesAndAnAdUnlocksAFreeOne() throws InterruptedException {
        openSheet("{}");
        tap("Blue Valley : S01E1 : The Dam");
        assertEquals(main.getString(R.string.stream_unavailable), ShadowToast.getTextOfLatestToast());
        tap("Crown Court : S01E1 : The Verdict");
        assertEquals(main.getString(R.string.infra_premium_required), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        find("Crown Court : S01E1 : The Verdict").binding.playButton.performClick();
        assertEquals(main.getString(R.string.infra_premium_required), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Ads unlock the free episodes: watch ads to play, with each network the settings can name.
        for (String network : new String[] {"Admob", "Vungle", "AppNext", "Ironsource", "UnityAds", "Facebook", "Appodeal"}) {
            openSheet("{\"adUnlockEpisode\":1,\"adNetwork\":\"" + network + "\"}");
            tap("Night Shift : S01E1 : Doors Open");
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            assertEquals(network, TestBackend.file("media/night-shift/s1e1.mp4"), played().streamUrl);
        }
        // An anime episode's reward loads its sources first.
        openSheet("{\"adUnlockEpisode\":1,\"adNetwork\":\"Admob\"}");
        tap("Moon Runners : S01E2 : Dark Side");
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("anime", played().mediaType);
        // Going pro instead opens the settings, where subscriptions are.
        tap("Night Shift : S01E1 : Doors Open");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void embedHostedAndChooserPathsReachTheirPlayers() throws InterruptedException {
        openSheet("{}");
        tap("Night Shift : S01E2 : Behind Glass");
        Intent embed = shadowOf(main).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals(TestBackend.file("embed/night-shift/s1e2"), embed.getStringExtra("link"));

        // A hoster link is resolved; several qualities are offered and the picked one plays.
        resolver.LinkResolver.extractorUrl = System.getProperty("sylario.base_url") + "extract";
        try {
            tap("Night Shift : S01E5 : Two Cuts");
            pickSecondQuality();
            assertEquals(TestBackend.file("media/night-shift/s1e5-1080.mp4"), played().streamUrl);

            // Player mode 1: the chooser sheet, with its built-in player, VLC and MX rows.
            openSheet("{\"playerMode\":1}");
            tap("Night Shift : S01E1 : Doors Open");
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), played().streamUrl);
            ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
            Intent vlc = shadowOf(main).getNextStartedActivity();
            assertEquals("org.videolan.vlc", vlc.getPackage());
            assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), vlc.getDataString());
            ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
            assertEquals("com.mxtech.videoplayer.ad", shadowOf(main).getNextStartedActivity().getPackage());

            // An anime's hoster link from its sources: the picked quality, then the chooser.
            tap("Moon Runners : S01E2 : Dark Side");
            pickSecondQuality();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertEquals(TestBackend.file("anime/moon-2-720.m3u8"), played().streamUrl);
        } finally {
            resolver.LinkResolver.extractorUrl = null;
        }
    }

    private static void pickSecondQuality() throws InterruptedException {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withACastDeviceThePopupPlaysOrQueuesTheEpisodeThere() throws Exception {
        // A fresh start: no queue is kept from an earlier test's device.
        java.lang.reflect.Field kept = CastQueueManager.class.getDeclaredField("instance");
        kept.setAccessible(true);
        kept.set(null, null);
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            openSheet("{}");
            // Nothing queued on the device: play now loads the episode there and opens the controls.
            tap("Night Shift : S01E1 : Doors Open");
            popupItem(0);
            TestBackend.await(() -> client.queue.size() == 1);
            assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), client.queue.get(0).getMedia().getContentId());
            assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // The device plays a queue now: add to queue appends the next one.
            tap("Night Porter : S01E2 : Second Night");
            popupItem(2);
            assertEquals(main.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            assertEquals(2, client.queue.size());

            // Joined again with nothing loaded there: the queue kept from before is loaded with
            // the episode added after it.
            cast.getSessionManager().endCurrentSession(true);
            RemoteMediaClient again = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
            tap("Night Porter : S01E2 : Second Night");
            popupItem(1);
            assertEquals(2, again.queue.size());
            assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), again.queue.get(0).getMedia().getContentId());
        } finally {
            cast.getSessionManager().endCurrentSession(true);
        }
    }

    /** Taps the item at this position of the popup menu the row showed. */
    private static void popupItem(int position) {
        android.widget.ListView items = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(items).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
