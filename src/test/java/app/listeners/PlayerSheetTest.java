/*
 * A single Robolectric test of the player sheet for serie 7's third episode (row 2) under
 * playerChoice 1. It opens the sheet twice, once for the vlc row and once for the mxPlayer row,
 * and checks the intent each one starts. install registers an intent as resolvable by a given
 * package, and checkActivities(true) makes Robolectric refuse to start intents nothing resolves,
 * so only registered targets can be started.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.listeners2.SerieEpisodeRowTest;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerSheetTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void playerSheetSendsTheStreamToVlcOrItsStorePageAndToMxPlayer() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The store page intent is registered for "com.android.vending", so when the vlc package
        // is absent the fallback to its store page can be started and checked.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")), "com.android.vending");
        SerieDetailsActivity activity = SerieEpisodeRowTest.open("7", "{\"playerChoice\": 1}");

        // A hosted episode link, resolved, offers the player sheet; VLC is not installed.
        sheet(activity).findViewById(R.id.vlc).performClick();
        assertEquals("market://details?id=org.videolan.vlc", SerieEpisodeRowTest.started(activity).getDataString());

        Intent mx = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(TestBackend.file("host/night-shift/s1e3")), "video/*")
                .setPackage("com.mxtech.videoplayer.ad");
        install(mx, "com.mxtech.videoplayer.ad");
        sheet(activity).findViewById(R.id.mxPlayer).performClick();
        Intent started = SerieEpisodeRowTest.started(activity);
        assertEquals("com.mxtech.videoplayer.ad", started.getPackage());
        assertEquals(TestBackend.file("host/night-shift/s1e3"), started.getDataString());
    }

    /**
     * Keeps the previous latest dialog and waits for a different one to be showing, so a sheet
     * left from an earlier call is never mistaken for the new one.
     */
    private static Dialog sheet(SerieDetailsActivity activity) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        SerieEpisodeRowTest.click(activity, 2, R.id.episode_play);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a minimal ResolveInfo whose activity is packageName + ".Main" and registers it for
     * this exact intent with the shadow package manager.
     */
    private static void install(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
