/*
 * Tests of the episode rows on the serie details screen. Each test opens serie 7 or 8 with server
 * settings given as JSON, clicks a view inside one row, and checks the outcome: the started
 * activity's intent, a dialog's message, a toast, the cast queue, the download records in
 * AppDatabase, or the episode comment count. The static helpers open, click, started, pickFirst
 * and pickSecond drive that flow, and PlayerSheetTest reuses open, click and started.
 */
package app.listeners2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EasyPlexMainPlayerTest;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The episode rows of a serie's details screen (CheckoutDialog): play under the premium and ad rules. */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodeRowTest {

    static {
        // Runs once when the class loads, so the shared TestBackend server is referenced and its
        // port read before any screen is opened.
        TestBackend.server.port();
    }

    /** Opens the serie's details with the server's settings given as JSON, once its episode rows show. */
    public static SerieDetailsActivity open(String serieId, String settings) throws InterruptedException {
        MediaItem serie = new MediaItem();
        serie.id = serieId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", serie);
        // Settings are stored before the activity is built so its first load uses them; the method
        // returns only once at least one episode row is laid out.
        TestSession.settings(settings);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.binding.recyclerViewEpisodes.getChildCount() > 0);
        return activity;
    }

    public static void click(SerieDetailsActivity activity, int row, int id) {
        androidx.recyclerview.widget.RecyclerView list = activity.binding.recyclerViewEpisodes;
        // Scrolling and then idling the main looper lets the row at that position be bound;
        // without the idle, findViewHolderForAdapterPosition can return null for a row that was
        // off screen.
        list.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    public static Intent started(SerieDetailsActivity activity) throws InterruptedException {
        // peek waits without consuming, then getNextStartedActivity removes the intent, so the
        // next call to started sees the following start.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeEpisodePlaysInTheBuiltInPlayerOrTheEmbedPage() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");

        // Row 0 has a direct file, so it opens the built-in player with that URL and the title
        // "Doors Open"; row 1 is an embed link and opens EmbedActivity with it as "link".
        click(activity, 0, R.id.episode_play);
        Intent player = started(activity);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), request.streamUrl);
        assertEquals("Doors Open", request.title);

        click(activity, 1, R.id.episode_play);
        Intent embed = started(activity);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals(TestBackend.file("embed/night-shift/s1e2"), embed.getStringExtra("link"));
    }

    @Test
    public void hostedLinkIsResolvedThenOfferedInThePlayerSheet() throws InterruptedException {
        // With playerChoice 1, row 2's hosted link is resolved and offered in the player sheet,
        // and its easyplexPlayer row plays the resolved URL.
        SerieDetailsActivity activity = open("7", "{\"playerChoice\": 1}");

        click(activity, 2, R.id.episode_play);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();

        Intent player = started(activity);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(TestBackend.file("host/night-shift/s1e3"),
                ((PlaybackRequest) player.getParcelableExtra("easyplex_media_key")).streamUrl);
    }

    @Test
    public void severalQualitiesAreOfferedThenPlayedOrSentToThePlayerSheet() throws InterruptedException {
        // The extractor address is a static field, so it is set from the sylario.base_url property
        // and cleared in finally, and other tests do not inherit it.
        resolver.LinkResolver.extractorUrl = System.getProperty("sylario.base_url") + "extract";
        try {
            SerieDetailsActivity direct = open("7", "{}");
            // Row 4 yields several qualities; picking the second one must play the 1080 file
            // directly under the default settings.
            click(direct, 4, R.id.episode_play);
            pickSecond();
            assertEquals(TestBackend.file("media/night-shift/s1e5-1080.mp4"),
                    ((PlaybackRequest) started(direct).getParcelableExtra("easyplex_media_key")).streamUrl);

            // With defaultPlayerMode 1, the same quality pick is followed by the player sheet, and
            // its easyplexPlayer row plays the 1080 file.
            SerieDetailsActivity sheet = open("7", "{\"defaultPlayerMode\": 1}");
            click(sheet, 4, R.id.episode_play);
            pickSecond();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertEquals(TestBackend.file("media/night-shift/s1e5-1080.mp4"),
                    ((PlaybackRequest) started(sheet).getParcelableExtra("easyplex_media_key")).streamUrl);
        } finally {
            resolver.LinkResolver.extractorUrl = null;
        }
    }

    @Test
    public void thePlayerSheetsVlcAndWebCastRowsOpenThoseAppsOnThePickedQualityUnderTheEpisodesName() throws InterruptedException {
        // The screen is reached from home instead of opened directly, and the loop below runs the
        // quality pick once per sheet row.
        SerieDetailsActivity activity = EasyPlexMainPlayerTest.openFromHome("Night Shift", SerieDetailsActivity.class);
        TestSession.settings("{\"defaultPlayerMode\": 1}");
        resolver.LinkResolver.extractorUrl = System.getProperty("sylario.base_url") + "extract";
        try {
            TestBackend.await(() -> activity.binding.recyclerViewEpisodes.getChildCount() > 0);
            // rows and apps are parallel arrays: index 0 pairs the vlc row with
            // "org.videolan.vlc", and index 1 pairs the webCast row with
            // "com.instantbits.cast.webvideo".
            int[] rows = {R.id.vlc, R.id.webCast};
            String[] apps = {"org.videolan.vlc", "com.instantbits.cast.webvideo"};
            for (int row = 0; row < rows.length; row++) {
                click(activity, 4, R.id.episode_play);
                pickSecond();
                ShadowDialog.getLatestDialog().findViewById(rows[row]).performClick();
                Intent app = started(activity);
                assertEquals(apps[row], app.getPackage());
                assertEquals(TestBackend.file("media/night-shift/s1e5-1080.mp4"), app.getDataString());
                // Each app also receives the episode's name, "Two Cuts", as the "title" extra.
                assertEquals("Two Cuts", app.getStringExtra("title"));
            }
        } finally {
            resolver.LinkResolver.extractorUrl = null;
        }
    }

    /** Picks the second row of the quality list once it shows. */
    static void pickSecond() throws InterruptedException {
        // Waits for the quality list to be the latest showing AlertDialog, clicks position 1, then
        // idles the main looper so the click's follow-up runs before the caller checks.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void streamlessOrPremiumEpisodeDoesNotPlay() throws InterruptedException {
        SerieDetailsActivity free = open("7", "{}");
        // Row 3 has no stream, so the only outcome is the not-available toast.
        click(free, 3, R.id.episode_play);
        assertEquals(free.getString(R.string.stream_is_currently_not_available_for_this_media),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        SerieDetailsActivity premium = open("8", "{}");
        // Serie 8's first episode is premium: a dialog with infra_premium_required shows, and no
        // activity is started.
        click(premium, 0, R.id.episode_play);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(premium.getString(R.string.infra_premium_required),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(premium).getNextStartedActivity());
    }

    @Test
    public void rewardedAdOfEachNetworkUnlocksTheEpisode() throws InterruptedException {
        // Each of the eight networks gets a fresh screen with watchAdsToUnlock on; passing the
        // network name as the assertion message identifies which network failed.
        String[] networks = {"Admob", "Applovin", "Vungle", "Appnext", "Ironsource", "UnityAds", "Appodeal", "Facebook"};
        for (String network : networks) {
            SerieDetailsActivity activity = open("7", "{\"watchAdsToUnlock\": 1, \"rewardedAdNetwork\": \"" + network
                    + "\", \"admobRewardedUnitId\": \"r1\", \"applovinRewardedUnitId\": \"m1\", \"appnextPlacementId\": \"a1\"}");
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the ad loaded with the list

            click(activity, 0, R.id.episode_play);
            Dialog unlock = ShadowDialog.getLatestDialog();
            // Watching the ad from the unlock dialog must start the built-in player and dismiss
            // that dialog.
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();

            Intent player = started(activity);
            assertEquals(network, EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            assertTrue(network, !unlock.isShowing());
        }
    }

    @Test
    public void admobAdNotLoadedLeavesTheEpisodeLocked() throws InterruptedException {
        // The flag is set before the screen opens, so it is in place for the ad load started with
        // the list; the expected result is the not-ready toast and no player.
        com.google.android.gms.ads.MobileAds.failNextLoad = true;
        SerieDetailsActivity activity = open("7", "{\"watchAdsToUnlock\": 1, \"rewardedAdNetwork\": \"Admob\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        click(activity, 0, R.id.episode_play);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("The rewarded ad wasn't ready yet", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectedCastDeviceGetsTheEpisode() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        com.google.android.gms.cast.framework.SessionManager sessions =
                com.google.android.gms.cast.framework.CastContext.getSharedInstance().getSessionManager();
        // With a connected cast session, the episode's URL must become the first item of the
        // remote queue instead of starting an activity; the session is ended in finally so later
        // tests start disconnected.
        com.google.android.gms.cast.framework.CastSession session = sessions.connectCastSession();
        try {
            click(activity, 0, R.id.episode_play);
            assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"),
                    session.getRemoteMediaClient().queue.get(0).getMedia().getContentId());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            sessions.endCurrentSession(true);
        }
    }

    @Test
    public void downloadFollowsTheDownloadMode() throws InterruptedException {
        // Clearing the static database instance lets getInstance build it again, so the download
        // counts below start from this test's records only.
        AppDatabase.instance = null;
        SerieDetailsActivity off = open("7", "{\"enableDownload\": 0}");
        click(off, 0, R.id.episode_download);
        // With downloads off the dialog shows download_disabled, and with accessType "PremuimOnly"
        // (the value as the server sends it) it shows infra_premium_required.
        assertEquals(off.getString(R.string.download_disabled), message(ShadowDialog.getLatestDialog()));

        SerieDetailsActivity premiumOnly = open("7", "{\"enableDownload\": 1, \"accessType\": \"PremuimOnly\"}");
        click(premiumOnly, 0, R.id.episode_download);
        assertEquals(premiumOnly.getString(R.string.infra_premium_required), message(ShadowDialog.getLatestDialog()));

        SerieDetailsActivity free = open("7", "{\"enableDownload\": 1, \"accessType\": \"Free\"}");
        click(free, 0, R.id.episode_download);
        pickFirst();
        // Under "Free", picking the first server in the list creates one download record.
        TestBackend.await(() -> requests(free) == 1);

        SerieDetailsActivity withAds = open("7", "{\"enableDownload\": 1, \"accessType\": \"WithAdsUnlock\", "
                + "\"rewardedAdNetwork\": \"Vungle\"}");
        click(withAds, 0, R.id.episode_download);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pickFirst();
        // The records add up within this test, so the ad-unlocked download makes 2, and get(1),
        // the second record, must hold the episode's file URL.
        TestBackend.await(() -> requests(withAds) == 2);
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"),
                AppDatabase.getInstance(withAds).downloadDao().getAllInfo().get(1).url);
    }

    @Test
    public void aDownloadedEpisodeShowsItsProgressOnItsRow() throws InterruptedException {
        AppDatabase.instance = null;
        SerieDetailsActivity activity = open("7", "{\"enableDownload\": 1, \"accessType\": \"Free\"}");
        click(activity, 0, R.id.episode_download);
        pickFirst();
        // The row's own progress bar must become visible and reach 100 once the download
        // completes.
        android.widget.ProgressBar bar = activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.progress_bar);
        TestBackend.await(() -> bar.getVisibility() == View.VISIBLE && bar.getProgress() == 100);
    }

    @Test
    public void theDownloadOfTheEpisodeOfferedToResumeShowsUnderTheHeader() throws InterruptedException {
        AppDatabase.instance = null;
        // Launcher.home runs first, then playing row 0 makes the resume button show while the
        // download container stays hidden until a download exists.
        com.sylario.Launcher.home();
        SerieDetailsActivity activity = open("7", "{\"enableDownload\": 1, \"accessType\": \"Free\"}");
        click(activity, 0, R.id.episode_play);
        // The started intent is consumed here, so it does not interfere with what the screen does
        // next.
        started(activity);
        TestBackend.await(() -> activity.binding.resumeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.downloadContainer.getVisibility());

        click(activity, 0, R.id.episode_download);
        pickFirst();
        TestBackend.await(() -> activity.binding.downloadContainer.getVisibility() == View.VISIBLE
                && activity.binding.downloadProgressBar.getProgress() == 100);
        // Opened again, the header's progress views tell this device's download too.
        SerieDetailsActivity again = open("7", "{}");
        TestBackend.await(() -> again.binding.progressContainer.getVisibility() == View.VISIBLE
                && again.binding.progressBar.getProgress() == 100);
    }

    @Test
    public void overflowMenuOffersTheEpisodeCommentsWhenEnabled() throws InterruptedException {
        // Signing in first lets the comment posted at the end be accepted as the episode's.
        TestSession.signIn("ada@example.com", "lighthouse-42");
        SerieDetailsActivity off = open("7", "{\"enableComments\": 0}");
        click(off, 0, R.id.episode_menu);
        android.widget.ListView hidden = menuList();
        // With comments off, either no popup shows or its list is empty.
        assertTrue(hidden == null || hidden.getAdapter().getCount() == 0);

        SerieDetailsActivity on = open("7", "{\"enableComments\": 1}");
        click(on, 0, R.id.episode_menu);
        android.widget.ListView menu = menuList();
        assertEquals(on.getString(R.string.anime3_comments), String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(0)).getTitle()));
        shadowOf(menu).performItemClick(0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView total = dialog.findViewById(R.id.comment_total);
        // The dialog's total is loaded asynchronously and must read "1 Comments" before posting,
        // and then "2 Comments" after the post.
        TestBackend.await(() -> "1 Comments".contentEquals(total.getText()));

        // Signed in, a comment posted there is the episode's.
        ((android.widget.EditText) dialog.findViewById(R.id.comment_message)).setText("Great start");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        TestBackend.await(() -> "2 Comments".contentEquals(total.getText()));
    }

    /** The list of the popup menu shown last, or null when none shows. */
    static android.widget.ListView menuList() {
        // Idling first lets a pending popup show before the latest popup window is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : find(window.getContentView());
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * ListView among its descendants, or null if there is none.
     */
    static android.widget.ListView find(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the text of the view with id android.R.id.message, where an AlertDialog shows its
     * message.
     */
    static String message(Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Does not wait: the latest dialog must already be the server list AlertDialog, so the ad path
     * waits for it before calling. Item 0 is clicked and the looper idled so the download gets
     * queued.
     */
    public static void pickFirst() {
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(servers.getListView()).performItemClick(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The number of download records in the database is the measure of how many downloads the
     * screen has requested.
     */
    static int requests(SerieDetailsActivity activity) {
        return AppDatabase.getInstance(activity).downloadDao().getAllInfo().size();
    }
}
