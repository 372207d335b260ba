/*
 * Drives the live channel details screen: the shown details, the rewarded-ad and premium gates
 * before playing, casting, report, share, favourite, back navigation and the cast introduction.
 * Most tests call open, which applies server settings, starts the screen for a channel id and
 * waits until its genre has loaded. Two tests reach a channel from the home's sheet instead. pick
 * clicks a stream in the stream list dialog, and the @After method ends any cast session so that
 * one test's connection does not reach the next.
 */
package app.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.gson.JsonArray;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StreamingDetailsActivityTest {

    static {
        // Touching TestBackend.server loads TestBackend before any test; the port is not used.
        TestBackend.server.port();
    }

    @After
    public void endCastSession() {
        // This runs after every test, including tests that never connected a session.
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void detailsShowTheChannelWhileTheVerifiedCheckClosesTheScreen() throws InterruptedException {
        StreamingetailsActivity activity = open("{}");

        assertEquals("Live Cams", activity.binding.textGenre.getText().toString());
        assertEquals("The harbour, live, day and night.", activity.binding.textOverview.getText().toString());
        assertTrue(activity.binding.textViews.getText().toString().startsWith(activity.getString(R.string.views)));
        // Channel 601 is not premium, so its badge is hidden; the premium test below opens 602,
        // which shows the badge.
        assertEquals(View.GONE, activity.binding.premiumBadge.getVisibility());
        assertEquals(R.drawable.add_from_queue, shadowOf(activity.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        TestBackend.await(() -> activity.binding.relatedList.getAdapter() != null);
        assertEquals(1, activity.binding.relatedList.getAdapter().getItemCount()); // "Bay Bridge Cam", same genre
        // No activation code was ever accepted, so the licence-like checks (the "verified" flag and
        // the stored code) close the screen: they stay in force.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freeUserWatchesTheRewardedAdThenTheStreamPickedPlaysInTheBuiltInPlayer() throws InterruptedException {
        StreamingetailsActivity activity = open("{\"adsEnabled\": 1, \"rewardedAdProvider\": \"Admob\", \"admobRewardedUnitId\": \"rewarded-1\"}");

        // For a free user with ads on, Play opens the unlock dialog; its watch-ads button runs the
        // rewarded ad, and the stream list follows.
        activity.binding.playButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "Backup"

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", started.getComponent().getClassName());
        PlaybackRequest request = started.getParcelableExtra("easyplex_media_key");
        // Stream index 1 plays harbour-2, while index 0 in the cast test plays harbour.
        assertEquals(TestBackend.file("live/harbour-2.m3u8"), request.getStreamUrl());
    }

    @Test
    public void premiumChannelIsForSubscribersOnly() throws InterruptedException {
        StreamingetailsActivity activity = open("602", "{\"adsEnabled\": 1}"); // "Bay Bridge Cam"
        assertEquals(View.VISIBLE, activity.binding.premiumBadge.getVisibility());

        activity.binding.playButton.performClick();
        // The premium gate answers with a toast instead of a dialog and launches nothing.
        assertEquals(activity.getString(R.string.infra_premium_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void autoPicksSomeNetworkAndTheStreamIsCastWhenASessionIsConnected() throws InterruptedException {
        StreamingetailsActivity activity = open("{\"adsEnabled\": 1, \"rewardedAdProvider\": \"Auto\", \"admobRewardedUnitId\": \"rewarded-1\"}");
        // The session is connected before the click so that the screen sends the stream to the
        // device instead of the player.
        CastSession session = CastContext.getSharedInstance().getSessionManager().connectCastSession();

        activity.binding.playButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0); // "Main"

        assertEquals(TestBackend.file("live/harbour.m3u8"), session.getRemoteMediaClient().queue.get(0).getMedia().getContentId());
        // Null confirms that nothing was started locally while casting.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reportShareFavouriteAndBack() throws InterruptedException {
        StreamingetailsActivity activity = open("{\"appName\": \"Sylario\", \"appUrl\": \"https://app.example/get\"}");

        activity.binding.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("Stream freezes");
        report.findViewById(R.id.view_report).performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
        // TestBackend.server.data keeps the posted reports, and the latest one is last in the
        // array.
        JsonArray reports = TestBackend.server.data.getAsJsonArray("reports");
        assertEquals("Harbour Live", reports.get(reports.size() - 1).getAsJsonObject().get("title").getAsString());

        activity.binding.shareIcon.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text begins with the channel title and the appName setting.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Seen  'Harbour Live' on Sylario"));

        activity.binding.favoriteLayout.performClick();
        // The favourite is saved asynchronously, so the test polls the activity's flag before it
        // checks the database row for 601 under "streaming".
        TestBackend.await(() -> activity.isFavorite);
        assertTrue(activity.repository.favoritesDao.exists(601, "streaming"));
        assertEquals(R.drawable.ic_in_favorite, shadowOf(activity.binding.favoriteIcon.getDrawable()).getCreatedFromResId());

        activity.binding.backButton.performClick();
        // Pressing back leaves the split enter animation as the pending transition.
        assertEquals(R.anim.animate_split_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    /** Opens the first channel of the home's live channels sheet. */
    private static StreamingetailsActivity firstChannelOfTheHome() throws InterruptedException {
        BaseActivity main = Launcher.home();
        // The "see all" link opens a dialog whose RecyclerView lists the channels; its first
        // holder binds only after a fetch, hence the poll.
        main.findViewById(R.id.see_all_streaming).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = channels.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
        // Launcher.next yields the StreamingetailsActivity that main started from the row click.
        StreamingetailsActivity activity = Launcher.next(main, StreamingetailsActivity.class);
        return activity;
    }

    @Test
    public void aChannelOpenedFromTheHomeIsSharedWithTheAppTheServerNames() throws InterruptedException {
        StreamingetailsActivity activity = firstChannelOfTheHome();
        // The share listener is attached only once the channel has loaded, so the click waits for
        // it.
        TestBackend.await(() -> activity.binding.shareIcon.hasOnClickListeners());

        activity.binding.shareIcon.performClick();
        String text = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Seen  'News 24' on Sylario"));
        assertTrue(text.endsWith("Install the application via https://app.example/get"));
    }

    @Test
    public void withWifiOnlySetAChannelPlaysOverWifi() throws InterruptedException {
        StreamingetailsActivity activity = firstChannelOfTheHome();
        TestBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
        // commit writes the wifi_check preference synchronously, so the check made on click
        // already sees it.
        activity.prefs.edit().putBoolean("wifi_check", true).commit();
        // The shadow ConnectivityManager reports a connected Wi-Fi network, which satisfies the
        // Wi-Fi-only check.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        activity.binding.playButton.performClick();
        assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void castButtonShowsWithItsIntroductionOnce() throws InterruptedException {
        StreamingetailsActivity activity = open("{}");
        // Before any cast state change, the button stays hidden.
        assertEquals(View.GONE, activity.binding.castButton.getVisibility());

        CastContext.getSharedInstance().setCastState(2); // devices available, none connected
        // The overlay is read right after the first state change, because the field is cleared
        // once it is dismissed.
        IntroductoryOverlay intro = activity.introductoryOverlay;
        assertEquals(View.VISIBLE, activity.binding.castButton.getVisibility());
        assertTrue(((IntroductoryOverlay.LocalOverlay) intro).shown);
        ((IntroductoryOverlay.LocalOverlay) intro).listener.onOverlayDismissed();
        // A second state change after dismissal must not create a new overlay, so the introduction
        // shows only once.
        CastContext.getSharedInstance().setCastState(2);
        assertNull(activity.introductoryOverlay);
    }

    /** Opens "Harbour Live" (data.json id 601), or channel id, under these server settings, once it is shown. */
    static StreamingetailsActivity open(String settings) throws InterruptedException {
        return open("601", settings);
    }

    static StreamingetailsActivity open(String id, String settings) throws InterruptedException {
        TestSession.settings(settings);
        // Only the id is filled in; the screen loads the rest, and the poll below waits for that.
        MediaItem channel = new MediaItem();
        channel.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class)
                .putExtra("movie", channel);
        StreamingetailsActivity activity = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        // The wait matches "Live Cams", so open only fits channels of that genre, such as 601 and
        // 602.
        TestBackend.await(() -> "Live Cams".contentEquals(activity.binding.textGenre.getText()));
        return activity;
    }

    static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // ListView.performItemClick needs a row view, so a fresh one is built from the adapter,
        // and the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
