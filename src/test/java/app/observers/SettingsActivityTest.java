/*
 * Checks three settings rows of SettingsActivity, each reached through the home drawer's Settings
 * item by the helper. One test picks an aspect ratio from a list dialog, then checks it in the
 * preferences, in the row's text and in the backend's stored user settings. The other two confirm
 * a dialog, then check that the cache directory or the watchlist table was emptied and a toast
 * shown. Dialogs are found with ShadowDialog.getLatestDialog, so each test reads the dialog its
 * own click opened.
 */
package app.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.settings.SettingsActivity;

import entity.WatchlistEntry;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static {
        // Asks the shared test server for its port when the class loads, ahead of every test in
        // it.
        TestBackend.server.port();
    }

    /** Settings as the user reaches it: the home page's drawer, its Settings item. */
    private static SettingsActivity openFromDrawer() {
        // A fresh home activity per call, so each test starts from its own drawer.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The menu action only records the start; the recorded intent is then built into
        // SettingsActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    @Test
    public void aspectRatioIsKeptShownAndSentToTheServer() throws InterruptedException {
        SettingsActivity settings = openFromDrawer();

        settings.binding.aspectRatioRow.performClick();
        AlertDialog ratios = (AlertDialog) ShadowDialog.getLatestDialog();
        // Per the asserts below, list position 1 is the entry saved as "16:9"; the click both
        // writes the preference and updates the row text.
        ratios.getListView().performItemClick(null, 1, 1);

        assertEquals("16:9", settings.preferences.getString("player_aspect_ratio", null));
        assertEquals("Current: 16:9", settings.binding.aspectRatioText.getText().toString());
        // Signed out, the server keeps the change as the guest's.
        TestBackend.await(() -> {
            // The upload is asynchronous, so the test polls the server's map; signed out, the
            // entry is keyed "guest", and a null map means nothing has arrived yet.
            Map<String, String> stored = TestBackend.server.userSettings.get("guest");
            return stored != null && "16:9".equals(stored.get("player_aspect_ratio"));
        });
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterTheConfirm() throws IOException {
        SettingsActivity settings = openFromDrawer();
        // A file in the activity's cache directory gives the clear something to remove.
        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());

        settings.binding.clearCacheButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // R.id.bt_getcode is the confirm button in this dialog's layout.
        confirm.findViewById(R.id.bt_getcode).performClick();

        assertFalse(cached.exists());
        assertEquals("The App cache has been cleared !", ShadowToast.getTextOfLatestToast());
        // The confirm also dismisses the dialog.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void myListIsClearedAfterTheConfirm() throws InterruptedException {
        SettingsActivity settings = openFromDrawer();
        // Entry 3 is inserted straight through the DAO, so the clear has a row to delete.
        settings.database.watchlistDao().insert(new WatchlistEntry(3));

        settings.binding.myListRow.performClick();
        // This confirm appears asynchronously, hence the wait until the latest dialog is an
        // AlertDialog before its positive button is pressed.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertFalse(settings.database.watchlistDao().isInWatchlist(3));
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
    }
}
