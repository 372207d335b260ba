/*
 * Robolectric tests of the download and browser settings reached from the downloads screen. Before
 * each test, the base activity opens downloads from the drawer. openSettings then picks a toolbar
 * menu entry and clicks one preference row. One test chooses a move-after-download folder through
 * the system picker, checks the stored preference, summary and persisted permission, then
 * downloads a file and finds its bytes moved into the folder. The others check that unmetered-only
 * keeps a download pending on mobile data, and that browser settings clear cookies.
 */
package preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.webkit.CookieManager;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import app.util.AppUtils;

import dao.DownloadDao;

import engine.DownloadEngine;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.BackendServer;

import settings.BrowserSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadPreferenceFragmentTest {

    static {
        // Touching TestBackend.server here forces TestBackend's class initialization before the
        // first test runs.
        TestBackend.server.port();
    }

    BaseActivity activity;

    @Before
    public void openDownloadsFromTheDrawer() throws InterruptedException {
        // Clears the static database instance an earlier test may have left, so this test's
        // AppDatabase.getInstance calls do not start from it.
        AppDatabase.instance = null;
        activity = Launcher.home();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        // Runs the main looper's queued work, including the drawer's fragment change, before the
        // test looks for views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the downloads toolbar's menu entry id, then taps the entry at position of the settings it opens. */
    PreferenceFragmentCompat openSettings(int id, int position) {
        ((Toolbar) activity.findViewById(R.id.download_toolbar)).getMenu().performIdentifierAction(id, 0);
        // Idling lets the settings fragment commit before it is looked up in the container.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // the click fails.
        settings.getListView().findViewHolderForAdapterPosition(position).itemView.performClick();
        return settings;
    }

    /** The system's storage documents, as far as the move asks them: it makes a document in a folder. */
    public static class StorageDocuments extends DocumentsProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String createDocument(String parentId, String mimeType, String displayName) {
            // The new id is the parent id plus the name: parent "primary:Movies" and name
            // "clip.mp4" give "primary:Movies/clip.mp4", the document the test opens an output
            // stream for.
            return parentId + "/" + displayName;
        }

        @Override
        public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) {
            return null;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return null;
        }

        @Override
        public Cursor queryDocument(String id, String[] projection) {
            return null;
        }

        @Override
        public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
            return null;
        }
    }

    @Test
    public void theMoveAfterDownloadFolderIsChosenInTheFileManagerThenGetsTheFinishedDownloads() throws Exception {
        ProviderInfo storage = new ProviderInfo();
        storage.authority = "com.android.externalstorage.documents";
        storage.exported = true;
        storage.grantUriPermissions = true;
        // Registered under the external storage authority so content URIs of that authority
        // resolve to StorageDocuments.
        storage.readPermission = storage.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(StorageDocuments.class).create(storage);
        PreferenceFragmentCompat settings = openSettings(R.id.menu_download_settings, 0);

        // The entry opens the app's file manager for a folder; its system file manager button picks it.
        ShadowActivity.IntentForResult files = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric only records started activities, so the file manager is built by hand from
        // the recorded intent.
        FileManagerDialog fileManager = Robolectric.buildActivity(FileManagerDialog.class, files.intent).setup().get();
        fileManager.binding.openSystemFileManager.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(fileManager).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies");
        // Hands the chosen tree URI back to the file manager as if the user picked it.
        shadowOf(fileManager).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(folder));
        // Relays the file manager's result code and intent to the base activity, which Robolectric
        // does not do between activities on its own.
        shadowOf(activity).receiveResult(files.intent, shadowOf(fileManager).getResultCode(), shadowOf(fileManager).getResultIntent());

        String key = activity.getString(R.string.pref_key_move_after_download_in);
        assertEquals(folder.toString(), PreferenceManager.getDefaultSharedPreferences(activity).getString(key, null));
        // The summary is the decoded path of the tree URI, here "/tree/primary:Movies", while the
        // preference keeps the full URI string.
        assertEquals(folder.getPath(), settings.findPreference(key).getSummary().toString());
        assertEquals(folder, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        ByteArrayOutputStream moved = new ByteArrayOutputStream();
        // The document URI is built from the tree and "primary:Movies/clip.mp4", the same id
        // StorageDocuments.createDocument returns, so whatever the move writes lands in moved.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                DocumentsContract.buildDocumentUriUsingTree(folder, "primary:Movies/clip.mp4"), moved);
        AppUtils.downloadFile(activity, "Clip", "files/media/long-night-dl.mp4", "clip.mp4");

        DownloadDao downloads = AppDatabase.getInstance(activity).downloadDao();
        // Success is reached only after the move, so the bytes and the local file are checked
        // after this wait.
        TestBackend.await(() -> !downloads.getAllInfo().isEmpty() && downloads.getAllInfo().get(0).statusCode == DownloadEngine.STATUS_SUCCESS);
        assertArrayEquals(BackendServer.fileBytes("media/long-night-dl.mp4", 262144), moved.toByteArray());
        // After the move the downloaded file no longer exists where the engine keeps it.
        assertFalse(DownloadEngine.getInstance(activity).fileOf(downloads.getAllInfo().get(0)).exists());
    }

    @Test
    public void unmeteredOnlyKeepsADownloadWaitingOnAMeteredNetwork() throws InterruptedException {
        // Row 1 of the download settings switches unmetered-only on, which the next assertion
        // checks against a default of false.
        openSettings(R.id.menu_download_settings, 1);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("download_unmetered_only", false));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A connected mobile network, which counts as metered.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        AppUtils.downloadFile(activity, "Clip", "files/the-long-night.mp4", "clip.mp4");

        DownloadDao downloads = AppDatabase.getInstance(activity).downloadDao();
        TestBackend.await(() -> !downloads.getAllInfo().isEmpty());
        // Gives the engine a second of main-looper time; the download must still be pending with
        // no bytes fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DownloadEngine.STATUS_PENDING, downloads.getAllInfo().get(0).statusCode);
        assertEquals(0, downloads.getAllInfo().get(0).downloadedBytes);
    }

    @Test
    public void theBrowserSettingsDeleteEveryCookie() {
        // A cookie set beforehand, so its absence afterwards shows the settings cleared it.
        CookieManager.getInstance().setCookie("https://example.org", "session=1");

        // Row 0 of the browser settings is the entry that deletes the cookies.
        openSettings(R.id.menu_browser_settings, 0);

        assertNull(CookieManager.getInstance().getCookie("https://example.org"));
        // The browser settings fragment must be the one left in the container.
        assertEquals(BrowserSettingsFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }
}
