/*
 * Drives the in-app update from stored settings to install. Settings that name a newer version
 * with inAppUpdate on make the main screen show an update dialog. A click on its button downloads
 * the APK from the test server into the public Downloads folder, while the dialog's progress bar
 * and status text follow the download. The activity then starts a view intent that hands the saved
 * file to the package installer.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadListenerTest {

    static {
        // Touching the server field runs TestBackend's static start first, which binds a free port
        // and sets the base URL property that the JSON below is built from.
        TestBackend.server.port();
    }

    @Test
    public void theInAppUpdateDownloadsTheApkWithProgressThenOffersToInstallIt() throws Exception {
        // Robolectric's public Downloads folder lies outside its storage root; a device's doesn't.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The update URL points at the server's files route, so the download is a real HTTP fetch
        // from the test server.
        String json = "{\"latestVersion\":\"2.0\",\"inAppUpdate\":1,\"apkName\":\"sylario-\",\"updateUrl\":\""
                + System.getProperty("sylario.base_url") + "files/sylario-2.0.apk\"}";
        TestSession.settings(json);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Dialog update = ShadowDialog.getLatestDialog();

        update.findViewById(R.id.update_button).performClick();

        // Waiting on isFinishing relies on the activity closing itself once it has started the
        // install intent, so the progress and status checks below see their final values.
        TestBackend.await(activity::isFinishing);
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.update_progress)).getProgress());
        assertEquals("Completed", ((TextView) update.findViewById(R.id.update_status)).getText().toString());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sylario-2.0.apk");
        // Compares the whole saved file with the bytes the server serves for this name, so a
        // truncated or partial download fails here.
        assertArrayEquals(BackendServer.fileBytes("sylario-2.0.apk", 65536), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI through the app's provider rather than a raw file path, with
        // the file under external/Download.
        assertEquals("content://com.sylario.provider/external/Download/sylario-2.0.apk", install.getDataString());
    }
}
