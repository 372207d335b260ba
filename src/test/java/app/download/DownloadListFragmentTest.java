/*
 * Robolectric tests of the download manager screen, opened from the main activity's navigation
 * drawer before each test. Downloads are started the way a details screen would start them,
 * through AppUtils, and are fetched from the test BackendServer. The tests watch rows move between
 * the running, queued and finished tabs of DownloadQueueFragment, act on them through row popup
 * menus, selection buttons and dialogs, and compare the stored DownloadInfo records and written
 * files with the bytes the server serves. A latch on the server can hold transfers before their
 * end, and the @After method counts it down after each test.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.util.AppUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import download.DownloadsTab;
import downloads.DownloadQueueFragment;
import downloads.DownloadsAdapter;

import engine.DownloadEngine;

import entity.DownloadInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.BackendServer;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class DownloadListFragmentTest {

    /**
     * The file's name on the test server; the checks expect its content to be 1048576 bytes as
     * generated by BackendServer.fileBytes.
     */
    static final String FILE = "the-long-night.mp4";

    static {
        TestBackend.server.port();
    }

    BaseActivity activity;
    DownloadQueueFragment queue;

    @Before
    public void openDownloadsFromTheDrawer() throws InterruptedException {
        // Drops the database instance left by an earlier test before the app is started again.
        AppDatabase.instance = null;
        activity = Launcher.home();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        // Idling the main looper commits the fragment transaction started by the drawer click, so
        // the container lookup below finds the downloads screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The queue fragment is nested in the child fragment manager of the screen in the main
        // container, not in the activity's manager.
        queue = (DownloadQueueFragment) screen.getChildFragmentManager().findFragmentById(R.id.download_list_container);
    }

    /** The server holds each download before its end until the test lets it go: none ends before its checks, whatever the machine's speed. */
    static void holdTheEnds() {
        // A new latch with a count of one: a single countDown releases every transfer held on it.
        TestBackend.server.held = new CountDownLatch(1);
    }

    @After
    public void letTheEndsGo() {
        // Counting down a latch that is already at zero changes nothing, so tests that release it
        // themselves can still end here.
        TestBackend.server.held.countDown();
    }

    /** What a details screen hands over: the movie and its link on the server. */
    static void downloadTheLongNight(Context context) {
        MediaItem movie = new MediaItem();
        movie.id = "1";
        movie.title = "The Long Night";
        // The server path is "files/" plus FILE; the final argument is passed as null.
        AppUtils.startDownload(context, "files/" + FILE, movie, null);
    }

    static DownloadsAdapter list(DownloadQueueFragment queue, int container) {
        // Each tab container holds a DownloadsTab, and its adapter's item count is the number of
        // rows in that state.
        return ((DownloadsTab) queue.getChildFragmentManager().findFragmentById(container)).adapter;
    }

    static RecyclerView.ViewHolder row(DownloadQueueFragment queue, int container) {
        RecyclerView recycler = queue.getChildFragmentManager().findFragmentById(container).requireView().findViewById(R.id.download_list);
        // Returns only the first row. The result stays null until that row is bound, which is how
        // the awaits detect a row appearing in a list.
        return recycler.findViewHolderForAdapterPosition(0);
    }

    static File file(Context context) {
        // Uses the first stored record, so it assumes at least one download is stored; with an
        // empty table, get(0) throws.
        return DownloadEngine.getInstance(context).fileOf(stored(context).get(0));
    }

    static List<DownloadInfo> stored(Context context) {
        return AppDatabase.getInstance(context).downloadDao().getAllInfo();
    }

    /** Picks the item at position of the popup menu shown last. */
    static void pickFromPopup(Context context, int position) {
        // Each shown popup is added as a window view, so the last view in the list belongs to the
        // newest menu.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // Clicking the item with a null view and the adapter's id for that position imitates a tap
        // on the row; the idle then runs the work the click posted.
        menu.performItemClick(null, position, menu.getAdapter().getItemId(position));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first search that returns the first ListView found. For a view that is not a
        // ViewGroup, the loop condition fails at once and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aDownloadRunsWithProgressInItsRowAndNotificationThenIsFinished() throws Exception {
        holdTheEnds();
        downloadTheLongNight(activity);

        // The test waits for a progress above zero as well as the row itself, so the status text
        // already carries a percentage when it is read.
        TestBackend.await(() -> row(queue, R.id.running_container) != null
                && ((DownloadsAdapter.ItemViewHolder) row(queue, R.id.running_container)).progress.getProgress() > 0);
        TextView status = ((DownloadsAdapter.ItemViewHolder) row(queue, R.id.running_container)).status;
        // Matches text such as "Downloading 37% of 1.0 MB"; ".?" allows one optional character
        // between "1.0" and " MB".
        assertTrue(status.getText().toString().matches("Downloading \\d+% of 1\\.0.? MB"));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "The Long Night.mp4".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertTrue(shown.extras.getInt(Notification.EXTRA_PROGRESS) >= 0);
        assertEquals(2, shown.actions.length);

        // The transfer is released only after the running-state checks, so it cannot finish before
        // they run.
        TestBackend.server.held.countDown();
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
        assertEquals(0, list(queue, R.id.running_container).getItemCount());
        // The file on disk must equal all 1048576 bytes the server generates for FILE.
        assertArrayEquals(BackendServer.fileBytes(FILE, 1048576), Files.readAllBytes(file(activity).toPath()));

        // The movie's details screen reads the same record: its offline button shows.
        MediaItem movie = new MediaItem();
        movie.id = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> details.binding.offlineButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMovieDownloadedFromItsDetailsScreenIsFetchedFromTheServerAndListedFinished() throws Exception {
        ((EasyPlexApp) activity.getApplication()).appComponent.saveSettings(new Gson().fromJson(
                "{\"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"Free\"}", Settings.class));
        // The settings saved above turn downloads on with a free access type, so the details
        // screen's download action starts a download without asking for payment.
        MediaItem movie = new MediaItem();
        movie.id = "1";
        Intent intent = new Intent(activity, MovieDetailsActivity.class).putExtra("movie", movie);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> details.movieDetailViewModel.movieDetails.getValue() != null);

        details.binding.trailerButton.performClick(); // the download gate: free for all

        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
        DownloadsAdapter.ItemViewHolder row = (DownloadsAdapter.ItemViewHolder) row(queue, R.id.finished_container);
        assertEquals("The Long Night.mp4", row.name.getText().toString());
        assertEquals("Completed", row.status.getText().toString());
        // This download uses the movie's own link, "media/long-night-dl.mp4" with 262144 bytes,
        // not FILE. No latch is set, so it runs to the end at once.
        assertArrayEquals(BackendServer.fileBytes("media/long-night-dl.mp4", 262144), Files.readAllBytes(file(activity).toPath()));
    }

    @Test
    public void theRowMenuPausesResumesFromWhereItStoppedAndDeletesWithTheFile() throws Exception {
        holdTheEnds();
        downloadTheLongNight(activity);
        TestBackend.await(() -> row(queue, R.id.running_container) != null
                && ((DownloadsAdapter.ItemViewHolder) row(queue, R.id.running_container)).progress.getProgress() > 0);

        // Clicking a row opens its popup menu. Item 0 pauses a running download and resumes a
        // paused one.
        row(queue, R.id.running_container).itemView.performClick();
        pickFromPopup(activity, 0); // pause / resume
        // A paused download leaves the running list and shows in the queued list.
        TestBackend.await(() -> row(queue, R.id.queued_container) != null);
        assertEquals("Paused", ((DownloadsAdapter.ItemViewHolder) row(queue, R.id.queued_container)).status.getText().toString());
        long partial = file(activity).length();
        // A length strictly between 0 and 1048576 shows that the pause kept part of the file,
        // which the resume must continue from.
        assertTrue(partial > 0 && partial < 1048576);

        // Released before the resume, so the resumed transfer can run to its end.
        TestBackend.server.held.countDown();
        row(queue, R.id.queued_container).itemView.performClick();
        pickFromPopup(activity, 0);
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
        // An exact match of all bytes shows that the resumed part was written after the kept part,
        // at the right offset.
        assertArrayEquals(BackendServer.fileBytes(FILE, 1048576), Files.readAllBytes(file(activity).toPath()));

        // The File is taken while the record still exists. Once the record is deleted,
        // file(activity) would fail on the empty table.
        File done = file(activity);
        row(queue, R.id.finished_container).itemView.performClick();
        pickFromPopup(activity, 1); // delete
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.delete_with_file)).setChecked(true);
        // With the checkbox ticked, confirming deletes both the record and the file, which the
        // wait below checks.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> stored(activity).isEmpty() && !done.exists());
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 0);
    }

    @Test
    public void aRowMenuOpenedWhileTheDownloadRanReachesTheListOnceItFinished() throws Exception {
        holdTheEnds();
        downloadTheLongNight(activity);
        TestBackend.await(() -> row(queue, R.id.running_container) != null);
        // The menu is opened while the download is still running and held.
        row(queue, R.id.running_container).itemView.performClick();

        // The download finishes while its menu is open: its row leaves the running list.
        TestBackend.server.held.countDown();
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
        // Item 1 (delete) first asks for confirmation, so the fragment keeps the download to
        // delete. It must be the stored record, even though the row moved from the running list to
        // the finished list while the menu was open.
        pickFromPopup(activity, 1); // delete: the list asks first
        assertEquals(stored(activity).get(0).id, queue.downloadToDelete.id);
    }

    @Test
    public void deletingWithoutTheFileKeepsIt() throws Exception {
        // No latch is set here, so the download finishes without waiting.
        downloadTheLongNight(activity);
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
        File done = file(activity);

        row(queue, R.id.finished_container).itemView.performClick();
        // The checkbox is left unticked before confirming, so only the record should go and the
        // file should stay on disk.
        pickFromPopup(activity, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestBackend.await(() -> stored(activity).isEmpty());
        assertTrue(done.exists());
    }

    @Test
    public void theSelectedDownloadsArePausedAndResumedTogether() throws Exception {
        holdTheEnds();
        downloadTheLongNight(activity);
        // A second download of the same server file, saved under another name, so two transfers
        // are held running together.
        AppUtils.downloadFile(activity, "Second copy", "files/" + FILE, "second-copy.mp4");
        TestBackend.await(() -> list(queue, R.id.running_container).getItemCount() == 2);

        RecyclerView running = queue.getChildFragmentManager().findFragmentById(R.id.running_container).requireView().findViewById(R.id.download_list);
        // Ticking the select box of both running rows makes the pause button act on both.
        for (int i = 0; i < 2; i++) {
            ((DownloadsAdapter.ItemViewHolder) running.findViewHolderForAdapterPosition(i)).select.performClick();
        }
        queue.requireView().findViewById(R.id.pause_selected).performClick();
        TestBackend.await(() -> list(queue, R.id.queued_container).getItemCount() == 2);
        // Every stored record must carry STATUS_PAUSED after the pause.
        assertFalse(stored(activity).stream().anyMatch(info -> info.statusCode != DownloadEngine.STATUS_PAUSED));
        // Released before the resume, so both resumed transfers can finish.
        TestBackend.server.held.countDown();

        RecyclerView queued = queue.getChildFragmentManager().findFragmentById(R.id.queued_container).requireView().findViewById(R.id.download_list);
        for (int i = 0; i < 2; i++) {
            ((DownloadsAdapter.ItemViewHolder) queued.findViewHolderForAdapterPosition(i)).select.performClick();
        }
        queue.requireView().findViewById(R.id.resume_selected).performClick();
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 2);
    }

    @Test
    public void aboutShowsTheVersionAndTheDescription() {
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.download_toolbar)).getMenu().performIdentifierAction(R.id.menu_about, 0);
        // The menu action shows its dialog through posted work, so the looper is idled before the
        // dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        android.app.Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertEquals(activity.getString(R.string.about_description), ((TextView) about.findViewById(R.id.aboutus)).getText().toString());
    }

    @Test
    public void aDownloadTheServerRefusedFailsAndIsResumedLater() throws Exception {
        // While this flag is set the server refuses requests, and the failed record stores 503,
        // the HTTP status code for a service that is unavailable.
        TestBackend.server.unavailable = true;
        try {
            downloadTheLongNight(activity);
            TestBackend.await(() -> row(queue, R.id.queued_container) != null
                    && "Failed".contentEquals(((DownloadsAdapter.ItemViewHolder) row(queue, R.id.queued_container)).status.getText()));
            assertEquals(503, stored(activity).get(0).statusCode);
        } finally {
            // Reset in finally, so the resume below, and later tests, talk to a server that
            // answers again.
            TestBackend.server.unavailable = false;
        }

        // Item 0 of the failed row's menu resumes it, and now the download runs to the finished
        // list.
        row(queue, R.id.queued_container).itemView.performClick();
        pickFromPopup(activity, 0);
        TestBackend.await(() -> list(queue, R.id.finished_container).getItemCount() == 1);
    }
}
