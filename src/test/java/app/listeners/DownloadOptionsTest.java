/*
 * Opens a free movie's details screen with the download settings switched on and presses each
 * button of the download options dialog. The two external download manager buttons must start an
 * activity aimed at their package with the movie's download link. The in-app button must store
 * that link as a download and close the dialog. The @Before method leaves the shown dialog in
 * options for each test.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.media.MediaItem;

import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class DownloadOptionsTest {

    static {
        TestBackend.server.port();
    }

    /**
     * The expected link is the base URL system property followed by the backend path of the
     * movie's download file.
     */
    static final String LINK = System.getProperty("sylario.base_url") + "files/media/long-night-dl.mp4";

    MovieDetailsActivity activity;
    Dialog options;

    /** A free movie's download, with the settings' download options on (ADM, 1DM or the app). */
    @Before
    public void openTheDownloadOptionsOfAMovie() throws InterruptedException {
        // Clearing the static database instance means a later getInstance does not reuse a
        // database left by an earlier test, so the download count below starts from nothing.
        AppDatabase.instance = null;
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(new Gson().fromJson(
                "{\"downloadOptions\": 1, \"downloadEnabled\": 1, \"downloadMode\": 1, \"accessType\": \"Free\"}", Settings.class));
        MediaItem movie = new MediaItem();
        movie.id = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // The buttons are pressed only after the view model has published the movie details
        // fetched from the backend.
        TestBackend.await(() -> activity.movieDetailViewModel.movieDetails.getValue() != null);
        activity.binding.trailerButton.performClick(); // the download gate (ObserverDispatcher case 4)
        // The dialog shown by that click is the options dialog that both tests press buttons in.
        options = ShadowDialog.getLatestDialog();
    }

    @Test
    public void admAnd1dmAreHandedTheLink() {
        options.findViewById(R.id.withAdm).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only that click's intent.
        Intent adm = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dv.adm", adm.getPackage());
        assertEquals(LINK, adm.getDataString());

        options.findViewById(R.id.with1DM).performClick();
        Intent oneDm = shadowOf(activity).getNextStartedActivity();
        assertEquals("idm.internet.download.manager", oneDm.getPackage());
        assertEquals(LINK, oneDm.getDataString());
    }

    @Test
    public void theAppsOwnDownloaderTakesItIntoItsList() throws InterruptedException {
        options.findViewById(R.id.withApp).performClick();

        // The in-app download is stored asynchronously, so the test polls until exactly one row
        // exists before reading its url.
        TestBackend.await(() -> AppDatabase.getInstance(activity).downloadDao().getAllInfo().size() == 1);
        assertEquals(LINK, AppDatabase.getInstance(activity).downloadDao().getAllInfo().get(0).url);
        assertEquals(false, options.isShowing());
    }
}
