/*
 * Covers the gates in front of a continue-watching movie and its server choice: a rewarded-ad
 * unlock, a timed web page, long-press removal and an embed server. Tests set server settings
 * through TestSession, insert a HistoryEntry into the app database, then open the home and poll
 * for the first holder of its continue-watching RecyclerView. firstEntry is not private, so the
 * other continue-watching tests reuse it. servers waits for the server AlertDialog that follows a
 * gate dialog.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;

import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;

import entity.HistoryEntry;

import java.util.concurrent.TimeUnit;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingGateTest {

    static {
        // Touching TestBackend.server loads TestBackend before any test runs; the port is
        // discarded.
        TestBackend.server.port();
    }

    /** The home with a watched movie in its continue-watching row, under these settings. */
    private static RecyclerView.ViewHolder entry(String settings) throws InterruptedException {
        // Settings are applied before the home is built, which happens inside firstEntry.
        TestSession.settings(settings);
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                .insert(new HistoryEntry(20, "Night Train", "movie"));
        RecyclerView.ViewHolder entry = firstEntry();
        // Idling runs the work the row posted to the main looper, here its ad load, before a test
        // clicks.
        ShadowLooper.idleMainLooper(); // the row's AdMob ad loads
        return entry;
    }

    /** The home opened, and the first entry of its continue-watching row. */
    static RecyclerView.ViewHolder firstEntry() throws InterruptedException {
        // setup() drives the activity through create, start and resume, so its fragments get
        // attached.
        return firstEntry(Robolectric.buildActivity(BaseActivity.class).setup().get());
    }

    public static RecyclerView.ViewHolder firstEntry(BaseActivity activity) throws InterruptedException {
        // The home fragment in R.id.container hosts HomeFragment2 as a child, which is why the
        // poll goes through the child fragment manager.
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        RecyclerView.ViewHolder[] entry = new RecyclerView.ViewHolder[1];
        // Each condition must hold in turn: the child fragment is attached, its view is created
        // and adapter position 0 is bound. The arrays let the lambda hand the found objects back
        // out.
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null
                && (entry[0] = rows[0].binding.continueRecycler.findViewHolderForAdapterPosition(0)) != null);
        return entry[0];
    }

    /** The entry's servers, fetched once the gate let it through. */
    private static AlertDialog servers(Dialog gate) throws InterruptedException {
        // The gate itself can still be the latest dialog, so the newest dialog must differ from
        // it; with a null gate any AlertDialog passes.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != gate);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFreeUserWatchesARewardedAdThenPicksAServerAndTheEntryPlays() throws InterruptedException {
        RecyclerView.ViewHolder entry = entry("{\"watchAdsToUnlock\":1,\"rewardedAdNetwork\":\"Admob\"}");
        BaseActivity activity = (BaseActivity) entry.itemView.getContext();

        // ActionClickListener's row gate: not a subscriber, ads unlock → the unlock dialog.
        entry.itemView.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();

        // The rewarded ad's reward resumes the entry: its servers, from the server.
        AlertDialog servers = servers(unlock);
        // The movie's server list has two entries, and item 1 is picked.
        assertEquals(2, servers.getListView().getAdapter().getCount());
        shadowOf(servers.getListView()).performItemClick(1);

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void theWebPageSettingCountsDownTenSecondsBeforeTheServers() throws InterruptedException {
        RecyclerView.ViewHolder entry = entry("{\"episodeWebview\":1,\"watchAdsToUnlock\":1}");
        entry.itemView.performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        // With episodeWebview set, the click shows the page dialog first instead of the server
        // list.
        assertTrue(page.isShowing());

        // AdCountdownTimer: the page shows for ten seconds, then the entry resumes.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Advancing the looper clock ten seconds lets the countdown finish, which dismisses the
        // page and leads to the servers.
        assertFalse(page.isShowing());
        assertEquals(2, servers(page).getListView().getAdapter().getCount());
    }

    @Test
    public void aLongPressRemovesTheEntryFromTheHistoryAndTheRow() throws InterruptedException {
        RecyclerView.ViewHolder entry = entry("{}");
        // The adapter of the holder's RecyclerView is the DownloadScreen, whose item count shows
        // the removal.
        DownloadScreen row = (DownloadScreen) ((RecyclerView) entry.itemView.getParent()).getAdapter();
        entry.itemView.performLongClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        // TestBackend records the removed ids as strings, so the check below looks for "20", the
        // id that entry() inserted.
        remove.findViewById(R.id.view_delete_from_history).performClick();

        // Gone from the row and, once its delete arrives, from the server's history too.
        TestBackend.await(() -> row.getItemCount() == 0
                && TestBackend.server.historyRemovals.values().stream().anyMatch(ids -> ids.contains("20")));
    }

    @Test
    public void theEmbedServerPickedOpensItsOwnPage() throws InterruptedException {
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                .insert(new HistoryEntry(1, "The Long Night", "movie"));
        // Launcher.home opens the home through Launcher instead of building BaseActivity directly.
        RecyclerView.ViewHolder entry = firstEntry(Launcher.home());
        entry.itemView.performClick();
        // The Long Night's servers: Main, Mirror (an embed page) and Host; the user picks Mirror.
        shadowOf(servers(null).getListView()).performItemClick(1);

        Intent page = shadowOf((BaseActivity) entry.itemView.getContext()).getNextStartedActivity();
        // Picking the embed server launches EmbedActivity with the page address in its "link"
        // extra instead of the player.
        assertEquals(EmbedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestBackend.file("embed/long-night"), page.getStringExtra("link"));
    }
}
