/*
 * Opens the episode details screen from an Episode2 parsed from JSON, with settings injected
 * through TestSession, and checks what the play and back buttons do. open() builds the activity
 * and drains the main looper. played() waits for a started activity, asserts it is the main player
 * and returns the stream URL from its PlaybackRequest. The cases are a direct link, a hosted link
 * played through the player chooser, a premium episode that is refused, a rewarded ad for each
 * listed network, and a double back press.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.playback.PlaybackRequest;

import com.google.gson.Gson;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An episode's own screen: play behind the premium check and the rewarded ad (ActionClickListener 10). */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailsActivityTest {

    static {
        TestBackend.server.port();
    }

    /**
     * A free episode with a direct link; the premium test derives its copy by text replacement, so
     * the exact "premium": 0 spacing here must stay as written.
     */
    static final String FREE = "{\"id\": \"711\", \"title\": \"Doors Open\", \"premium\": 0, "
            + "\"link\": \"http://127.0.0.1/media/night-shift/s1e1.mp4\"}";

    static EpisodeDetailsActivity open(String episode, String settings) {
        TestSession.settings(settings);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(episode, Episode2.class));
        EpisodeDetailsActivity activity = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the test clicks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String played(EpisodeDetailsActivity activity) throws InterruptedException {
        // The player may start only after asynchronous work, so the test polls with peek, which
        // leaves the intent in place for the get below.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        return ((PlaybackRequest) intent.getParcelableExtra("easyplex_media_key")).streamUrl;
    }

    @Test
    public void freeEpisodePlaysItsLinkOrItsResolvedQuality() throws InterruptedException {
        EpisodeDetailsActivity direct = open(FREE, "{}");
        direct.findViewById(R.id.episode_play).performClick();
        assertEquals("http://127.0.0.1/media/night-shift/s1e1.mp4", played(direct));

        // This episode sets linkType 1 and the settings turn on playerChooser, so play goes
        // through a chooser dialog; its built-in player row plays the link unchanged, as the
        // assertion expects.
        EpisodeDetailsActivity hosted = open("{\"id\": \"713\", \"title\": \"Hosted\", \"premium\": 0, \"linkType\": 1, "
                + "\"link\": \"http://127.0.0.1/host/night-shift/s1e3\"}", "{\"playerChooser\": 1}");
        hosted.findViewById(R.id.episode_play).performClick();
        // The chooser shows only after the hosted link has been handled, hence the wait for a
        // showing dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://127.0.0.1/host/night-shift/s1e3", played(hosted));
    }

    @Test
    public void premiumEpisodeNeedsASubscription() {
        // Only the premium flag differs from FREE and the settings are empty; the expected result
        // is a dialog whose message is the premium-required string.
        EpisodeDetailsActivity activity = open(FREE.replace("\"premium\": 0", "\"premium\": 1"), "{}");
        activity.findViewById(R.id.episode_play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.infra_premium_required),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // getNextStartedActivity gives null when nothing was started, so this proves that play was
        // blocked.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rewardedAdOfEachNetworkUnlocksTheEpisode() throws InterruptedException {
        // Each name goes into rewardedAdNetwork, with a rewarded unit id and a placement id set,
        // and the same free link must play for every one.
        String[] networks = {"Admob", "Vungle", "Ironsource", "AppNext", "UnityAds", "Facebook", "Appodeal"};
        for (String network : networks) {
            EpisodeDetailsActivity activity = open(FREE, "{\"watchAdsToUnlock\": 1, \"rewardedAdNetwork\": \"" + network
                    + "\", \"admobRewardedUnitId\": \"r1\", \"appnextPlacementId\": \"a1\"}");
            activity.findViewById(R.id.episode_play).performClick();
            Dialog unlock = ShadowDialog.getLatestDialog();
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();

            // The network name serves as the assertion message, so a failure names the network
            // that did not unlock the episode.
            assertEquals(network, "http://127.0.0.1/media/night-shift/s1e1.mp4", played(activity));
            // The unlock dialog must be gone once the reward has led to playback.
            assertFalse(network, unlock.isShowing());
        }
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() {
        EpisodeDetailsActivity activity = open(FREE, "{}");
        // The first press only shows the back-again toast and keeps the activity open; the second
        // press finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.series7_back_again), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
