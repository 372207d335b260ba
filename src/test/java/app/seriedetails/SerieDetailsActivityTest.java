/*
 * Robolectric tests of the serie details screen running against the test backend. They cover the
 * seasons and episode list, resuming the last played episode, rating, reports, favourites,
 * comments and rewarded-ad unlocks. Most tests open a serie through the shared open, click and
 * started helpers, and the static signIn stores a token returned by the server's login. Several
 * tests rely on state kept between calls: a play in one activity is offered for resume in the
 * next, and the assertions read the server's reports and favourites and the local watchlist.
 */
package app.seriedetails;

import static app.listeners2.SerieEpisodeRowTest.click;
import static app.listeners2.SerieEpisodeRowTest.open;
import static app.listeners2.SerieEpisodeRowTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EasyPlexMainPlayerTest;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test builds its own activity and waits on asynchronous server answers with
 * TestBackend.await.
 */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsActivityTest {

    static {
        // Runs once at class load, before any test, so the shared test server is touched first;
        // the returned port is unused.
        TestBackend.server.port();
    }

    @Test
    public void seasonsSpinnerFillsTheEpisodeList() throws InterruptedException {
        MediaItem serie = new MediaItem();
        serie.id = "3"; // data.json's "Blue Valley"; its seasons and episodes come from the server
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", serie);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();

        // Seasons and episodes load asynchronously, so the test waits until the list shows at
        // least one row before reading it.
        TestBackend.await(() -> activity.binding.recyclerViewEpisodes.getChildCount() > 0);
        // This serie has two seasons on the server, so the spinner holds two entries.
        assertEquals(2, activity.binding.seasonsSpinner.getCount());
        TextView first = activity.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.episode_title);
        // CheckoutDialog's row (the holder EpisodeItemClickListener and the play listeners cast to).
        assertEquals("S1E1 : The Dam", first.getText().toString());
    }

    @Test
    public void lastPlayedEpisodeIsOfferedAgain() throws InterruptedException {
        SerieDetailsActivity first = open("7", "{}");
        // Playing the first row records an episode that a later open of the same serie can offer
        // again.
        click(first, 0, R.id.episode_play);
        started(first);

        // A second activity for the same id is what shows the resume button, since the first play
        // was recorded outside this new activity.
        SerieDetailsActivity again = open("7", "{}");
        // The resume button becomes visible only after the last played episode has been looked up,
        // which is why the test polls for it.
        TestBackend.await(() -> again.binding.resumeButton.getVisibility() == View.VISIBLE);
        assertEquals("Resume S1E1 : Doors Open", again.binding.resumeButton.getText().toString());
        again.binding.resumeButton.performClick();

        Intent player = started(again);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"),
                ((PlaybackRequest) player.getParcelableExtra("easyplex_media_key")).streamUrl);
    }

    @Test
    public void signedOutCommentsAskToSignIn() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        activity.binding.commentsButton.performClick();
        // Posted main-thread work must run before the sign-in prompt's view exists.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.tv_undo));
    }

    @Test
    public void ratingIsSentThenTheDetailsReload() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        // This is the rating before the vote; the server's answer after the vote changes it.
        assertEquals("6.8", activity.binding.ratingText.getText().toString());

        activity.binding.ratingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.view_rating).performClick();

        // The displayed rating changes only after the details are reloaded. contentEquals compares
        // the CharSequence returned by getText without converting it to a String.
        TestBackend.await(() -> "7.4".contentEquals(activity.binding.ratingText.getText()));
        assertEquals(activity.getString(R.string.rating_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportReachesTheServer() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Night Shift", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("Episode 3 has no sound");
        dialog.findViewById(R.id.view_report).performClick();

        // The dialog closes once the server has answered, so this wait orders the toast and data
        // checks after that answer.
        TestBackend.await(() -> !dialog.isShowing());
        assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray reports = TestBackend.server.data.getAsJsonArray("reports");
        // Only the last report in the array is checked, so reports stored earlier in the server
        // data do not affect the test.
        assertEquals("Episode 3 has no sound", reports.get(reports.size() - 1).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void signedOutFavouriteGoesToTheLocalWatchlist() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        activity.binding.favoriteButton.performClick();
        // The watchlist write happens off the main thread, so the test polls the DAO rather than
        // checking once.
        TestBackend.await(() -> activity.repository.watchlistDao.contains(7));
        assertEquals("Added: Night Shift", ShadowToast.getTextOfLatestToast());

        // A second click on an entry already in the list removes it, so the button toggles.
        activity.binding.favoriteButton.performClick();
        TestBackend.await(() -> !activity.repository.watchlistDao.contains(7));
        assertEquals("Removed: Night Shift", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedAdOfEachNetworkUnlocksTheLastPlayedEpisode() throws InterruptedException {
        SerieDetailsActivity first = open("7", "{}");
        // A played episode must exist first; the resume button is how the unlock dialog is reached
        // for each network.
        click(first, 0, R.id.episode_play);
        started(first);
        String[] networks = {"Admob", "Applovin", "Vungle", "Appnext", "Ironsource", "UnityAds", "Appodeal", "Facebook"};
        for (String network : networks) {
            // Every network's unit id is set in the same settings, so each iteration changes only
            // the network name.
            SerieDetailsActivity activity = open("7", "{\"watchAdsToPlay\": 1, \"rewardedAdNetwork\": \"" + network
                    + "\", \"admobRewardedUnitId\": \"r1\", \"applovinRewardedUnitId\": \"m1\", \"appnextPlacementId\": \"a1\"}");
            TestBackend.await(() -> activity.binding.resumeButton.getVisibility() == View.VISIBLE);
            // Under watchAdsToPlay, tapping resume shows the unlock dialog instead of starting the
            // player.
            activity.binding.resumeButton.performClick();
            Dialog unlock = ShadowDialog.getLatestDialog();
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();

            Intent player = started(activity);
            // The network name is the assertion message, so a failure shows which network broke.
            assertEquals(network, EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            assertTrue(network, !unlock.isShowing());
        }
    }

    /** Signs data.json's user in through the server's login, as the login screen does once past its access code. */
    static void signIn(SerieDetailsActivity activity) {
        // blockingFirst waits for the login response, so the token is saved before the caller goes
        // on.
        activity.authManager.saveToken(activity.repository.apiService.login("ada@example.com", "lighthouse-42").blockingFirst());
    }

    @Test
    public void signedInCommentIsPostedThenListed() throws InterruptedException {
        SerieDetailsActivity activity = open("7", "{}");
        signIn(activity);
        activity.binding.commentsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.comment_total);
        // The test waits for the server's existing count of 1, so the later count of 2 can only
        // come from the new comment.
        TestBackend.await(() -> "1".contentEquals(total.getText()));

        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Loved the finale");
        dialog.findViewById(R.id.add_comment_btn).performClick();

        TestBackend.await(() -> "2".contentEquals(total.getText()));
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAuthorDeletesTheirCommentAndItLeavesTheOpenList() throws InterruptedException {
        // Here the sign-in happens before the screen is opened, and the screen is then reached
        // from the home by title.
        TestSession.signIn("ada@example.com", "lighthouse-42");
        SerieDetailsActivity activity = EasyPlexMainPlayerTest.openFromHome("Night Shift", SerieDetailsActivity.class);
        activity.binding.commentsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The add button gets its listener only after the dialog is set up, so clicking earlier
        // would do nothing.
        TestBackend.await(() -> dialog.findViewById(R.id.add_comment_btn).hasOnClickListeners());
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Gone soon");
        dialog.findViewById(R.id.add_comment_btn).performClick();

        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        View[] row = new View[1];
        // Each poll scans the rows currently laid out and keeps the last one whose text matches;
        // the poll ends once a row is found.
        TestBackend.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if ("Gone soon".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.comment_text)).getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.comment_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The test calls the menu's click listener with the delete item, which is the path a tap
        // on that item takes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_menu));
        // The test checks the adapter's items rather than the views, so it passes once the comment
        // is removed from the data.
        TestBackend.await(() -> activity.commentsAdapter.items.stream().noneMatch(c -> "Gone soon".equals(c.getComment())));
    }

    @Test
    public void signedInFavouriteGoesToTheServerWhenOnlineFavouritesAreOn() throws InterruptedException {
        // With onlineFavorites set to 1 and a signed-in user, favourites are stored on the server
        // instead of the local watchlist.
        SerieDetailsActivity activity = open("7", "{\"onlineFavorites\": 1}");
        signIn(activity);
        activity.binding.favoriteButton.performClick();
        TestBackend.await(() -> TestBackend.server.favorites.contains("1:7"));
        // isFavorite is set once the server's answer has arrived.
        assertTrue(activity.isFavorite);

        activity.binding.favoriteButton.performClick();
        // The first click's answer may still come in (marking it again): wait for both answers.
        TestBackend.await(() -> !TestBackend.server.favorites.contains("1:7") && !activity.isFavorite);
    }
}
