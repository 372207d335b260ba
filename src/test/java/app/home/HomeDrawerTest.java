/*
 * Covers the home screen's navigation drawer and toolbar: each drawer entry or header link opens
 * its dialog, screen or browser Intent, and the toolbar opens the drawer and fades its background
 * with the page's scroll. Tests that depend on server settings inject them through the settings
 * helper, which stores a parsed Settings object with the fragment's settings manager before the
 * entry is tapped. Selection goes through the NavigationView's menu, so the same listener runs as
 * for a user tap.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.settings.SettingsActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    static {
        // Touches TestBackend.server so its class is initialized before any activity talks to it.
        TestBackend.server.port();
    }

    /** Takes these settings as the app does with the server's. */
    private static void settings(BaseActivity activity, String json) {
        ((CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container))
                .settingsManager.saveSettings(new Gson().fromJson(json, Settings.class));
    }

    /**
     * Builds the home activity through all its creation callbacks, with the fragment attached.
     */
    private static BaseActivity start() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Performs the menu item's action directly instead of clicking a view in the drawer.
     */
    private static void select(BaseActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void aSuggestionIsPostedToTheServerAndConfirmedAnEmptyOneRefused() throws InterruptedException {
        BaseActivity activity = Launcher.home();
        // The server's suggestion list is shared, so the size before the test gives the index of
        // the one this test posts.
        int before = TestBackend.server.suggestions.size();
        select(activity, R.id.nav_suggestions);

        Dialog form = ShadowDialog.getLatestDialog();
        // Sending with an empty text field is refused with the failure toast, and the form stays
        // open.
        form.findViewById(R.id.view_report).performClick();
        TestBackend.await(() -> activity.getString(R.string.suggest_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isShowing());
        ((EditText) form.findViewById(R.id.et_post)).setText("More documentaries, please");
        form.findViewById(R.id.view_report).performClick();
        // The form closes once the server accepts the suggestion, so its dismissal is the signal
        // that the post completed.
        TestBackend.await(() -> !form.isShowing());

        assertEquals(before + 1, TestBackend.server.suggestions.size());
        assertEquals("More documentaries, please", TestBackend.server.suggestions.get(before).get("message"));
        assertEquals(activity.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionsAskASignedOutUserToSignInWhenTheSettingsSaySo() {
        BaseActivity activity = start();
        // suggestAuth set to 1 with no signed-in user turns the entry into a sign-in prompt
        // instead of the form.
        settings(activity, "{\"suggestAuth\":1}");
        select(activity, R.id.nav_suggestions);

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The prompt has no text field but offers the bt_getcode button, which tells the two
        // dialogs apart.
        assertEquals(null, warning.findViewById(R.id.et_post));
        assertNotNull(warning.findViewById(R.id.bt_getcode));
    }

    @Test
    public void privacyPolicyShowsTheSettingsTextAndClosesOnAcceptOrDecline() {
        BaseActivity activity = start();
        settings(activity, "{\"privacyPolicy\":\"We keep your watch history on this device.\"}");

        select(activity, R.id.nav_privacy);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals("We keep your watch history on this device.",
                ((TextView) policy.findViewById(R.id.tv_content)).getText().toString());
        // Accept and decline both dismiss the dialog; the entry is selected again so each button
        // is tested on a fresh dialog.
        policy.findViewById(R.id.bt_accept).performClick();
        assertFalse(policy.isShowing());

        select(activity, R.id.nav_privacy);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.bt_decline).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void settingsEntryOpensTheSettingsScreen() {
        BaseActivity activity = start();
        select(activity, R.id.nav_settings);

        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCustomLinkOpensInTheBrowserElseTheBuiltInOne() {
        BaseActivity activity = start();
        settings(activity, "{\"customLink\":\"https://example.org/news\"}");
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.nav_custom_link).performClick();
        Intent custom = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, custom.getAction());
        assertEquals("https://example.org/news", custom.getDataString());

        // An empty object leaves customLink unset, so the same header link falls back to the app's
        // built-in address.
        settings(activity, "{}");
        header.findViewById(R.id.nav_custom_link).performClick();
        Intent builtIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, builtIn.getAction());
        assertEquals(activity.getString(R.string.yobex), builtIn.getDataString());
    }

    @Test
    public void exitFinishesTheApp() {
        BaseActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.nav_exit).performClick();

        // The exit entry finishes the activity instead of sending it to the background.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theToolbarButtonOpensTheDrawer() {
        BaseActivity activity = start();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // -1 is not a drawer state, so the assertion fails if the listener never fired.
        int[] state = {-1};
        home.binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });

        // The toolbar's navigation button is the ImageButton among its children; the loop keeps
        // the last one it meets.
        View navigationButton = null;
        for (int i = 0; i < home.binding.homeToolbar.getChildCount(); i++) {
            if (home.binding.homeToolbar.getChildAt(i) instanceof ImageButton) {
                navigationButton = home.binding.homeToolbar.getChildAt(i);
            }
        }
        // The tap makes the toolbar call back into the fragment, which opens the drawer.
        navigationButton.performClick();

        // The drawer starts sliding open.
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
    }

    @Test
    public void theToolbarBackgroundFadesInAsThePageScrolls() throws Exception {
        BaseActivity activity = start();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The rows are awaited and the main looper drained so the page has content to scroll and
        // its layout is done.
        TestBackend.await(() -> home.topTenAdapter.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        home.binding.nestedScrollView.scrollTo(0, 100);
        // What the next frame does after a scroll.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(home.binding.nestedScrollView.getViewTreeObserver());

        // Alpha 100 (0x64) of the toolbar's dark colour.
        assertEquals(100, home.binding.nestedScrollView.getScrollY());
        // A scroll of 100 gives alpha 100, which is 0x64 in the top byte of the colour, over the
        // toolbar's fixed colour in the low three bytes.
        assertEquals(0x64070707, ((ColorDrawable) home.binding.toolbar.toolbarRoot.getBackground()).getColor());
    }
}
