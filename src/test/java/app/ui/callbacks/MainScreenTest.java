/*
 * Checks what the main screen does with stored settings: which ad network's banner it shows, and
 * whether it offers an update. Each case stores a JSON settings object through TestSession, then
 * start builds a fresh main activity and drains the main looper so posted work has run before the
 * asserts. Settings stay stored between the starts within one test, so a start that follows no
 * settings call reuses the previous ones.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static {
        TestBackend.server.port();
    }

    /** The settings the app holds, as fetched from the server at start. */
    private static void settings(String json) {
        TestSession.settings(json);
    }

    private static BaseActivity start() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Idling the main looper runs the work that setup posted, so banner visibility and any
        // update dialog are settled when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theBannerOfTheNetworkTheSettingsNameShowsOnceLoaded() {
        settings("{\"adsEnabled\":1,\"adNetwork\":\"Appodeal\",\"appodealAppKey\":\"appodeal-1\"}");
        BaseActivity appodeal = start();
        // The adNetwork value picks one banner: with Appodeal named, its view shows and the
        // IronSource layout stays gone.
        assertEquals(View.VISIBLE, appodeal.binding.appodealBannerView.getVisibility());
        assertEquals(View.GONE, appodeal.binding.ironSourceBannerLayout.getVisibility());

        settings("{\"adsEnabled\":1,\"adNetwork\":\"Ironsource\"}");
        assertEquals(View.VISIBLE, start().binding.ironSourceBannerLayout.getVisibility());

        // A banner that fails to load stays hidden; with ads off none is asked for.
        IronSource.failNextLoad = true;
        // This start reuses the Ironsource settings stored above, and failNextLoad makes its
        // banner load fail, so the layout stays gone.
        assertEquals(View.GONE, start().binding.ironSourceBannerLayout.getVisibility());
        settings("{\"adsEnabled\":0,\"adNetwork\":\"Appodeal\"}");
        assertEquals(View.GONE, start().binding.appodealBannerView.getVisibility());
    }

    @Test
    public void aNewerVersionInTheSettingsIsOfferedAndOpensItsPage() {
        // Without inAppUpdate, the update button opens updateUrl in a view intent instead of
        // downloading it, which the asserts below check.
        settings("{\"latestVersion\":\"2.0\",\"updateUrl\":\"https://example.org/app-2.0.apk\"}");
        BaseActivity activity = start();

        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("2.0", ((TextView) update.findViewById(R.id.update_version)).getText().toString());
        update.findViewById(R.id.update_button).performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/app-2.0.apk", page.getDataString());
    }

    @Test
    public void theInstalledVersionIsNotOffered() {
        // A latestVersion of 1.0 is treated as the installed version, so no dialog is shown and
        // getLatestDialog stays null.
        settings("{\"latestVersion\":\"1.0\"}");
        start();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
