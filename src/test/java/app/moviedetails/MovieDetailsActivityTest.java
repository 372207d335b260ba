/*
 * Exercises the movie details screen against a test backend: the movie's fields and cast list, the
 * favourite toggle signed out and signed in, the review, report, comments and share dialogs, and
 * the trailer's Wi-Fi check. Each test opens the screen through MovieScreen, sometimes after
 * changing server settings or signing in, and clicks a binding button. It then waits with
 * TestBackend.await for asynchronous results before checking toasts, started intents, dialogs or
 * the fake server's recorded data. Tests that change shared server data restore it in finally
 * blocks so later tests see the original movie and an empty message list.
 */
package app.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import model.cast.CastMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    @Test
    public void detailsScreenShowsTheMovieFromTheServerAndItsCastOpensTheCastMember() throws InterruptedException {
        // The cast comes from the server's credits under the "IMDB" cast source.
        MovieScreen.settings("{\"enableStatus\": 1, \"castSource\": \"IMDB\"}");
        // The settings are changed before the screen opens so that loading uses them.
        MovieDetailsActivity activity = MovieScreen.open("1");

        // Title, rating and genre are read without waiting, so they must already be bound when
        // open returns.
        assertEquals("The Long Night", activity.binding.titleText.getText().toString());
        assertEquals("7.4", activity.binding.ratingText.getText().toString());
        assertEquals("Thriller", activity.binding.genreText.getText().toString());
        // The status layout is awaited because it shows asynchronously, and enableStatus is set to
        // 1 above so that it shows at all.
        TestBackend.await(() -> activity.binding.statusLayout.getVisibility() == View.VISIBLE);

        RecyclerView cast = activity.binding.castList;
        // Waits until the adapter holds exactly the one credit the server sends for this movie.
        TestBackend.await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 1);
        // Measure and layout are forced so that the first row has a view holder to click.
        cast.measure(0, 0);
        cast.layout(0, 0, 1000, 300);
        cast.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts the cast member's screen, with the member as a parcelable extra named
        // cast.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.casts.CastDetailsActivity", next.getComponent().getClassName());
        assertEquals("Mara Quill", next.<CastMember>getParcelableExtra("cast").getName());
    }

    @Test
    public void signedOutFavouriteGoesToTheLocalDatabase() throws InterruptedException {
        // No sign-in happens here, so the toggle must write to the local favorites DAO.
        MovieDetailsActivity activity = MovieScreen.open("1");

        // ObserverDispatcher case 4 wires the favourite toggle (MediaActionListener 10) to reportButton.
        activity.binding.reportButton.performClick();

        // The local write completes asynchronously, so movie id 1 is polled for.
        TestBackend.await(() -> activity.repository.favoritesDao.isFavorite(1));
        assertEquals("Added to My List: The Long Night", ShadowToast.getTextOfLatestToast());
        // After adding, the favourite button's drawable must come from the in-favourite icon.
        assertEquals(R.drawable.ic_in_favorite,
                shadowOf(activity.binding.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signedInFavouriteGoesToTheServerWhenOnlineFavouritesAreOn() throws InterruptedException {
        // One setting, as the server sends it, for the favourite's state on opening and its toggle.
        MovieScreen.signIn();
        MovieDetailsActivity first = MovieScreen.fromHome("{\"onlineFavorites\": 1}");
        // The click waits for the favourite state to load, so that it is taken as an add and not a
        // remove.
        TestBackend.await(() -> first.loginViewModel.favoriteResult.getValue() != null);
        first.binding.reportButton.performClick();
        TestBackend.await(() -> "Added to My List: The Long Night".equals(ShadowToast.getTextOfLatestToast()));
        // The fake server's favourites under key "1" must now hold the movie's id.
        assertTrue(TestBackend.server.movieFavorites.get("1").contains("1"));

        // Back on the screen, the server's answer marks the movie as a favourite, so a click removes it.
        MovieDetailsActivity again = MovieScreen.open("1");
        // Without this wait, the click below could run before isFavorite is set and would add
        // instead of remove.
        TestBackend.await(() -> again.isFavorite);
        assertEquals(R.drawable.ic_in_favorite, shadowOf(again.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        again.binding.reportButton.performClick();
        TestBackend.await(() -> "Removed from My List: The Long Night".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestBackend.server.movieFavorites.get("1").contains("1"));
        // After removal the button falls back to the add icon.
        assertEquals(R.drawable.add_from_queue, shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId());
        // Removing online must also leave the movie out of the local DAO.
        assertFalse(again.repository.favoritesDao.isFavorite(1));
    }

    @Test
    public void reviewCombinesTheFourSlidersAndFoldsTheScoreIntoTheMoviesRating() throws InterruptedException {
        MovieScreen.signIn();
        MovieDetailsActivity activity = MovieScreen.fromHome("{}");

        // Case 4 puts the review dialog (ActionClickListener 6) on playButton.
        activity.binding.playButton.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        // All four sliders are set to the same value of 10, so their combined score shown in
        // userRating is also 10.
        for (int bar : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((BubbleSeekBar) review.findViewById(bar)).setProgress(10);
        }
        assertEquals("10", ((TextView) review.findViewById(R.id.userRating)).getText().toString());

        // The movie's JSON on the fake server is kept so that its rating fields can be put back
        // afterwards.
        JsonObject movie = TestBackend.server.data.getAsJsonArray("media").get(0).getAsJsonObject();
        try {
            review.findViewById(R.id.view_report).performClick();
            // The dialog closing marks the end of the send, so the toast and the new rating can be
            // checked.
            TestBackend.await(() -> !review.isShowing());
            assertEquals("Your rating was sent", ShadowToast.getTextOfLatestToast());
            // The score 10, on the rating's own scale, joins the one vote of 7.4 that the reopened screen shows.
            assertEquals("8.7", MovieScreen.open("1").binding.ratingText.getText().toString());
        } finally {
            // Restoring voteAverage 7.4 and dropping voteCount puts back the single-vote state
            // that gave (7.4 + 10) / 2 = 8.7, so other tests read 7.4 again.
            movie.addProperty("voteAverage", 7.4);
            movie.remove("voteCount");
        }
    }

    @Test
    public void reportSendsTheMessageAboutTheMovie() throws InterruptedException {
        MovieScreen.signIn();
        MovieDetailsActivity activity = MovieScreen.open("1");

        // Case 4 puts the report dialog (DispatchClickListener 9) on shareButton.
        activity.binding.shareButton.performClick();
        // The dialog is taken as the latest one shown by the click.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("The sound drops out at 40 minutes");
        report.findViewById(R.id.view_report).performClick();

        // Once the dialog closes, the server's first recorded message can be read.
        TestBackend.await(() -> !report.isShowing());
        // The message carries the movie title under about and the typed text under message.
        assertEquals("The Long Night", TestBackend.server.movieMessages.get(0).get("about").getAsString());
        assertEquals("The sound drops out at 40 minutes", TestBackend.server.movieMessages.get(0).get("message").getAsString());
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondMessageDialogStaysOpenUntilItsOwnMessageIsSent() throws InterruptedException {
        MovieScreen.signIn();
        MovieDetailsActivity activity = MovieScreen.fromHome("{}");
        try {
            // The two texts go through two dialogs in turn, each opened by its own click. Each
            // dialog must still be open right after its send click and close only when its own
            // send finishes.
            for (String text : new String[] {"No sound", "Still no sound"}) {
                activity.binding.shareButton.performClick();
                Dialog report = ShadowDialog.getLatestDialog();
                ((EditText) report.findViewById(R.id.et_post)).setText(text);
                report.findViewById(R.id.view_report).performClick();
                assertTrue(text, report.isShowing()); // the answer to the first message does not close it
                TestBackend.await(() -> !report.isShowing());
            }
            // The last recorded message must be the second text, showing that the second dialog
            // sent its own message.
            java.util.List<JsonObject> sent = TestBackend.server.movieMessages;
            assertEquals("Still no sound", sent.get(sent.size() - 1).get("message").getAsString());
        } finally {
            // Clearing keeps these messages out of reportSendsTheMessageAboutTheMovie, which reads
            // index 0.
            TestBackend.server.movieMessages.clear();
        }
    }

    @Test
    public void commentsListAndPostWhenSignedIn() throws InterruptedException {
        MovieScreen.signIn();
        MovieDetailsActivity activity = MovieScreen.open("1");

        // Case 4 puts the comments dialog (MultiClickListener 4) on downloadButton.
        activity.binding.downloadButton.performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        TextView total = comments.findViewById(R.id.comment_total);
        // The server starts with one comment for this movie, so the total reads 1 Comments.
        TestBackend.await(() -> "1 Comments".contentEquals(total.getText()));

        ((EditText) comments.findViewById(R.id.comment_message)).setText("The ending, though.");
        comments.findViewById(R.id.add_comment_btn).performClick();
        // Posting adds the new comment to the adapter, taking it from one item to two.
        TestBackend.await(() -> activity.commentsAdapter.getItemCount() == 2);
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
        // The new comment is stored second in the server's movieComments array, after the one
        // already there.
        assertEquals("The ending, though.",
                TestBackend.server.data.getAsJsonArray("movieComments").get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void commentsAskASignedOutUserToSignIn() throws InterruptedException {
        MovieDetailsActivity activity = MovieScreen.open("1");

        activity.binding.downloadButton.performClick();
        // When signed out, the click leads to a view with tv_undo, and clicking it starts
        // LoginActivity.
        TestBackend.await(() -> activity.findViewById(R.id.tv_undo) != null);
        activity.findViewById(R.id.tv_undo).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheMovieTitle() throws InterruptedException {
        MovieDetailsActivity activity = MovieScreen.open("1");

        // Case 4 puts the share dialog (DialogActionListener 7) on optionsButton.
        activity.binding.optionsButton.performClick();

        // The button starts a chooser that wraps a send intent, and that intent's text includes
        // the title.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("The Long Night"));
    }

    @Test
    public void trailerWaitsForWifiWhenThePreferenceAsks() throws InterruptedException {
        // commit is used rather than apply, so the preference is written before the screen opens.
        MovieScreen.preferences().edit().putBoolean("wifi_check", true).commit();
        MovieDetailsActivity activity = MovieScreen.open("1");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

        // Case 4 puts the trailer (ClickRouter 7) on favoriteButton.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // On a mobile network with wifi_check on, the click shows the Wi-Fi-only toast.
        activity.binding.favoriteButton.performClick();
        assertEquals(activity.getString(R.string.infra_wifi_only), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // On Wi-Fi the same click starts the YouTube player, with the trailer's id in the link
        // extra.
        activity.binding.favoriteButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.player.activities.YoutubePlayer", trailer.getComponent().getClassName());
        assertEquals("yt-long-night", trailer.getStringExtra("link"));
    }
}
