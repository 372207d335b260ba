/*
 * Checks what the play and download buttons of the movie details screen do for a free user: web
 * pre-rolls, rewarded-ad unlocks, the server list, the player chooser sheet, cast sessions,
 * history recording and the download access types. Most tests set server settings, open movie 1,
 * click commentsButton or trailerButton, and pick an entry by index from the latest alert dialog.
 * They then check the started intent, the cast queue, the home's history lists or the download
 * database. Static extractor URLs and the cast session are reset in finally blocks.
 * AppDatabase.instance is cleared before each download test so the counts start from that test's
 * own inserts.
 */
package app.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.HistoryTest;
import app.playback.PlaybackRequest;
import app.stream.ContinueWatchingGateTest;
import app.util.PlayerPrefs;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import dao.DownloadDao;

import entity.HistoryEntry;

import history.HistoryFragment;

import java.time.Duration;

import kb.HomeSectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import resolver.LinkResolver;

/**
 * Play (ObserverDispatcher case 4 puts ClickHandler 6 on commentsButton) and the download gate
 * (app.observers.ClickHandler 8 on trailerButton) of a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayTest {

    @Test
    public void webPreRollThenTheChosenServerPlaysInTheBuiltInPlayer() throws InterruptedException {
        // webviewAds set to 1 makes play open a web pre-roll dialog before the server list.
        MovieScreen.settings("{\"webviewAds\": 1}");
        MovieDetailsActivity activity = MovieScreen.open("1");

        activity.binding.commentsButton.performClick();
        Dialog preRoll = ShadowDialog.getLatestDialog();
        assertNotNull(preRoll.findViewById(R.id.webViewVideoBeforeAds));
        // The main looper is advanced 11 seconds so that the pre-roll's timer runs out and its
        // dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(!preRoll.isShowing());

        // Item 0 of the server list plays a direct file in the built-in player.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        // The playback request arrives as a parcelable under easyplex_media_key, carrying the
        // server file's URL and the movie title.
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertEquals(TestBackend.file("media/long-night.mp4"), request.streamUrl);
        assertEquals("The Long Night", request.title);
    }

    @Test
    public void aMoviePlayedFromItsScreenShowsInContinueWatchingAndHistorysMoviesTab() throws InterruptedException {
        MovieDetailsActivity activity = MovieScreen.fromHome("{}");
        activity.binding.commentsButton.performClick();
        // Choosing the first server is enough to record the movie in both continue watching and
        // history.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // A new home activity is built so that both lists load from what was just recorded.
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TextView watching = ContinueWatchingGateTest.firstEntry(home).itemView.findViewById(R.id.continue_title);
        assertEquals("The Long Night", watching.getText().toString());
        RecyclerView movies = historysMoviesTab(home);
        assertEquals("The Long Night", ((HistoryFragment.ItemCallback.Row) movies.findViewHolderForAdapterPosition(0)).title.getText().toString());
    }

    @Test
    public void aMovieWhosePlayerSheetIsClosedIsRecordedOnlyOnceARowOfTheSheetPlaysIt() throws InterruptedException {
        MovieDetailsActivity activity = MovieScreen.fromHome("{\"playerChooser\": 1}");
        // An unrelated entry is added first so that the Movies tab has a row to wait for, and a
        // count of 1 then shows that the closed sheet recorded nothing.
        activity.repository.historyDao.insert(new HistoryEntry(20, "Night Train", "movie"));
        activity.binding.commentsButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Closing the player sheet with bt_close must not add the movie to history.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();

        RecyclerView movies = historysMoviesTab(Robolectric.buildActivity(BaseActivity.class).setup().get());
        assertEquals(1, movies.getAdapter().getItemCount());

        activity.binding.commentsButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing webCast in the sheet plays the movie, and the same adapter then grows from 1
        // row to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        TestBackend.await(() -> movies.getAdapter().getItemCount() == 2);
    }

    /** The home's History tab, at its Movies tab, once its first row shows. */
    private static RecyclerView historysMoviesTab(BaseActivity home) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_history);
        // The History section is found by its fragment tag, then its child tagged f0, which holds
        // rv_history.
        RecyclerView movies = HistoryTest.awaitChild(HistoryTest.await(home, HomeSectionFragment.class.getSimpleName()), "f0")
                .requireView().findViewById(R.id.rv_history);
        // The helper returns only once row 0 is bound, so callers need at least one history entry.
        TestBackend.await(() -> movies.findViewHolderForAdapterPosition(0) != null);
        return movies;
    }

    @Test
    public void adsUnlockThroughTheRewardedAdOfTheSettingsNetworkThenAnEmbedServerOpens() throws InterruptedException {
        MovieScreen.settings("{\"enableAds\": 1, \"rewardedAdNetwork\": \"Vungle\", \"vungleRewardPlacementId\": \"movie-reward\"}");
        MovieDetailsActivity activity = MovieScreen.open("1");

        activity.binding.commentsButton.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // Watching the rewarded ad from the unlock dialog unlocks play, after which the server
        // list appears.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Item 1 is an embed server, so EmbedActivity opens with the embed link.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent embed = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.player.activities.EmbedActivity", embed.getComponent().getClassName());
        assertEquals(TestBackend.file("embed/long-night"), embed.getStringExtra("link"));
    }

    @Test
    public void aPremiumMovieTellsAFreeUserThatPremiumIsRequired() throws InterruptedException {
        // Movie 2 is premium, so a free user's click shows the premium toast and starts no
        // activity.
        MovieDetailsActivity activity = MovieScreen.open("2");

        activity.binding.commentsButton.performClick();

        assertEquals(activity.getString(R.string.infra_premium_required), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aHostedServerIsResolvedIntoQualitiesThenThePlayerSheetOffersTheBuiltInPlayer() throws InterruptedException {
        MovieScreen.settings("{\"playerChooser\": 1}");
        // The extractor is pointed at the test server's extract path, built from the
        // sylario.base_url system property.
        PlayerPrefs.extractorUrl = System.getProperty("sylario.base_url") + "extract";
        try {
            MovieDetailsActivity activity = MovieScreen.open("1");
            activity.binding.commentsButton.performClick();
            AlertDialog servers = ShadowAlertDialog.getLatestAlertDialog();
            // Item 2 is a hosted server whose link is resolved, and a new alert dialog with its
            // qualities replaces the server list.
            shadowOf(servers).clickOnItem(2);
            TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != servers);

            // Quality 1 is picked, then the sheet's easyplexPlayer row opens the built-in player
            // with the 1080 file.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            Intent player = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
            assertEquals(TestBackend.file("media/long-night-1080.mp4"), player.<PlaybackRequest>getParcelableExtra("easyplex_media_key").streamUrl);
        } finally {
            // Both static extractor URLs are cleared so that later tests do not resolve through
            // this server.
            PlayerPrefs.extractorUrl = null;
            LinkResolver.extractorUrl = null;
        }
    }

    @Test
    public void aConnectedCastSessionGetsTheChosenServer() throws InterruptedException {
        // With a connected session, the chosen server goes into the remote media client's queue
        // and no activity starts.
        CastSession session = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().connectCastSession();
        try {
            MovieDetailsActivity activity = MovieScreen.open("1");
            activity.binding.commentsButton.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

            assertEquals(1, session.getRemoteMediaClient().queue.size());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            // The session is ended even on failure, so later tests play locally.
            CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void downloadUnlockedByTheRewardedAdOrTheWebTimerRequestsTheDownloadLink() throws InterruptedException {
        // Clearing the singleton makes getInstance build the database for this test, so the first
        // count is 1.
        AppDatabase.instance = null;
        MovieScreen.settings("{\"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"WithAdsUnlock\"}");
        MovieDetailsActivity activity = MovieScreen.open("1");
        DownloadDao downloads = AppDatabase.getInstance(activity).downloadDao();

        activity.binding.trailerButton.performClick();
        // With WithAdsUnlock, watching the rewarded ad adds the first download entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> downloads.getAllInfo().size() == 1);

        // With unlockEnabled also on, the click shows the web pre-roll in place of the rewarded
        // ad, and its timer's end adds the second entry.
        MovieScreen.settings("{\"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"WithAdsUnlock\", \"unlockEnabled\": 1}");
        activity.binding.trailerButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webViewVideoBeforeAds));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        TestBackend.await(() -> downloads.getAllInfo().size() == 2);
        // The second entry's url is the server's download file.
        assertEquals(TestBackend.file("media/long-night-dl.mp4"), downloads.getAllInfo().get(1).url);
    }

    @Test
    public void downloadIsFreeForAllOrForPremiumOnly() throws InterruptedException {
        AppDatabase.instance = null;
        MovieScreen.settings("{\"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"PremuimOnly\"}");
        MovieDetailsActivity activity = MovieScreen.open("1");
        DownloadDao downloads = AppDatabase.getInstance(activity).downloadDao();

        // With PremuimOnly, a free user gets the premium-required toast and no entry is added.
        activity.binding.trailerButton.performClick();
        assertEquals(activity.getString(R.string.infra_premium_required), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads.getAllInfo().size());

        MovieScreen.settings("{\"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"Free\"}");
        // Switching to Free on the same screen lets the same button add one entry.
        activity.binding.trailerButton.performClick();
        TestBackend.await(() -> downloads.getAllInfo().size() == 1);
    }
}
