/*
 * Opens the player's menu, picks an entry from the external player list and checks which activity
 * is started. With checkActivities on, an intent starts only if the package manager resolves it,
 * so the test registers resolve infos to mark what is installed: a store app for the first entry's
 * store page, the app itself for the second entry, nothing for the third. Expected results are the
 * store page, a stream intent carrying URL and title, or, with neither, a dismissed dialog and a
 * player still running.
 */
package app.clicks;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EasyPlexMainPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExternalPlayerTest {

    static {
        // Touches the shared test server as the class loads, before any test runs.
        TestBackend.server.port();
    }

    @Test
    public void externalPlayerGetsTheStreamOrItsStorePageWhenAbsent() {
        // From here an unresolved intent fails to start instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc"));
        // Only this exact store URI resolves, which stands for a device with a store but without
        // the first player.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, app("com.android.vending"));
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();

        chooseExternalPlayer(player, 0); // VLC, not installed
        assertEquals("market://details?id=org.videolan.vlc", shadowOf(player).getNextStartedActivity().getDataString());

        Intent mx = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://media.example/night-train/720.m3u8"), "video/*")
                .setPackage("com.mxtech.videoplayer.ad");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mx, app("com.mxtech.videoplayer.ad"));
        chooseExternalPlayer(player, 1); // MX Player, installed
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", started.getPackage());
        assertEquals("https://media.example/night-train/720.m3u8", started.getDataString());
        assertEquals("Night Train", started.getStringExtra("title"));
    }

    @Test
    public void anAbsentPlayerOnADeviceWithNoStoreLeavesThePlayerRunning() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // This player is reached through the home screen rather than built from playIntent.
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playFromHome("Night Train");

        chooseExternalPlayer(player, 2); // Web Video Caster, not installed, and no store app either
        // With nothing to start, the chooser must still close and the player must not finish.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(player.isFinishing());
    }

    /**
     * Opens the menu, taps the launch entry, then clicks list position which, passing it as both
     * position and id with no view.
     */
    private static void chooseExternalPlayer(EasyPlexMainPlayer player, int which) {
        player.binding.menuButton.performClick();
        player.menuDialog.findViewById(R.id.launch_player).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * A package p gets an activity named p.Main, which is enough for the shadow package manager to
     * treat it as present.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
