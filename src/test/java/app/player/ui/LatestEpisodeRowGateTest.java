/*
 * Robolectric tests for the episode row on the second home layout. Each test first applies server
 * settings through tap, which builds the main activity, waits for the row to load its items and
 * clicks the first card that is neither an embed nor a resolvable episode. The tests then check
 * what that click leads to: a web page dialog that closes on a timer, an unlock dialog whose ad
 * button reaches the player, or a go-pro link that opens the settings. playerStarted waits for the
 * next started activity and checks that it is the built-in player.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.settings.SettingsActivity;

import episodes.Episode2;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The latest-episodes row of the second home layout (EpisodeFragment): a tapped card's web page and ad gates. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodeRowGateTest {

    static {
        // Runs once, when the class loads and before any test method, so the shared test server is
        // touched before a test uses it; the returned port is discarded.
        TestBackend.server.port();
    }

    /** The main screen under these settings, with a playable episode's card of the row tapped. */
    private static BaseActivity tap(String settings) throws InterruptedException {
        // The settings are stored before the activity is built, so its launch already sees them.
        TestSession.settings(settings);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // A one-element array lets the lambda store the fragment it finds, because a lambda can
        // only capture effectively final locals.
        HomeFragment2[] rows = new HomeFragment2[1];
        // Polls until the nested row fragment exists, has a view and its adapter holds items;
        // without this, items.get below could fail on an empty list.
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null && rows[0].appnextAdapter.getItemCount() > 0);
        int position = 0;
        Episode2 episode = rows[0].appnextAdapter.items.get(position);
        // Skips any episode whose embed flag is "1" or whose resolvable value is 1. For example,
        // if items 0 and 1 are embeds, position ends at 2. If every item matches, ++position runs
        // past the end and get throws IndexOutOfBoundsException.
        while ("1".equals(episode.getEmbed()) || episode.getResolvable() == 1) {
            episode = rows[0].appnextAdapter.items.get(++position);
        }
        RecyclerView row = rows[0].binding.favoriteRecycler;
        // Scrolling and then idling the main looper lays the holder out;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        return main;
    }

    private static void playerStarted(BaseActivity main) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, and the start may come after
        // background work, so the call is retried until one appears.
        TestBackend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(EasyPlexMainPlayer.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void theWebPageShowsTenSecondsThenTheEpisodePlays() throws InterruptedException {
        // With webviewEpisodes set to 1, the tap opens the page dialog instead of starting the
        // player directly.
        BaseActivity main = tap("{\"webviewEpisodes\":1}");
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // PreRollWebCountdown: the page for ten seconds, then the episode.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten seconds of virtual main-looper time must have dismissed the dialog before the player
        // start is checked.
        assertFalse(page.isShowing());
        playerStarted(main);
    }

    @Test
    public void eachNetworksAdUnlocksTheEpisodeForAFreeUser() throws InterruptedException {
        for (String network : new String[] {"Admob", "Facebook", "Vungle", "Appodeal", "Appnext"}) {
            // Each network gets a fresh activity built under its own settings.
            BaseActivity main = tap("{\"watchAdsToPlay\":1,\"rewardedAdNetwork\":\"" + network + "\"}");
            // The latest dialog is the unlock dialog that this iteration's tap opened.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            playerStarted(main);
        }
    }

    @Test
    public void goProOpensTheSettings() throws InterruptedException {
        // Only watchAdsToPlay is set, which is enough to make the tap show the subscribe dialog.
        BaseActivity main = tap("{\"watchAdsToPlay\":1}");
        Dialog subscribe = ShadowDialog.getLatestDialog();
        subscribe.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Going pro also dismisses the subscribe dialog.
        assertFalse(subscribe.isShowing());
    }
}
