package app.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.media.MediaItem;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void detailsScreenShowsTheMovieFromTheServer() throws InterruptedException {
        MediaItem movie = new MediaItem();
        movie.id = "1"; // data.json's "The Long Night"; everything else comes from the server
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movie", movie);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();

        TestBackend.await(() -> "The Long Night".contentEquals(activity.binding.titleText.getText()));
        assertEquals("7.4", activity.binding.ratingText.getText().toString());
        assertEquals("Thriller", activity.binding.genreText.getText().toString());
    }

    @Test
    public void signedOutFavouriteGoesToTheLocalDatabase() throws InterruptedException {
        MediaItem movie = new MediaItem();
        movie.id = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movie", movie);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> "The Long Night".contentEquals(activity.binding.titleText.getText()));

        // ObserverDispatcher case 4 wires the favourite toggle (MediaActionListener 10) to reportButton.
        activity.binding.reportButton.performClick();

        TestBackend.await(() -> activity.repository.favoritesDao.isFavorite(1));
        assertEquals("Added to My List: The Long Night", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_in_favorite,
                shadowOf(activity.binding.favoriteButton.getDrawable()).getCreatedFromResId());
    }
}
