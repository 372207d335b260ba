/*
 * Checks the words on the details screens' action buttons, for movies, series, anime and live
 * channels. The movie test opens the details from the first card of the home row through Launcher,
 * as a user would. The other screens are built straight from an intent that holds a MediaItem with
 * only its id set. The word helper searches a screen's view tree depth first for a TextView that
 * either has the button's id or is declared as its label.
 */
package com.sylario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.media.MediaItem;
import app.player.ui.MediaListAdapter2;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each action button of the details screens says what it does, as the screen wires it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsButtonsTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void theMovieScreensButtonsSayWhatCase4WiresThemTo() throws InterruptedException {
        BaseActivity home = Launcher.home();
        RecyclerView row = ((CommentsFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).binding.mediaList2Recycler;
        // The first card's holder exists only after the home row has loaded and laid out, so the
        // click waits for it.
        TestBackend.await(() -> row.findViewHolderForAdapterPosition(0) != null);
        ((MediaListAdapter2.MediaViewHolder) row.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        MovieDetailsActivity movie = Launcher.next(home, MovieDetailsActivity.class);

        // Each assert below ties a button id to the word the movie screen puts on it or on its
        // label, as the screen wires them; the id and the word need not share a name.
        View screen = movie.getWindow().getDecorView();
        assertEquals("Play", word(screen, R.id.comments_button));
        assertEquals("Review", word(screen, R.id.play_button));
        assertEquals("Comments", word(screen, R.id.download_button));
        assertEquals("Download", word(screen, R.id.trailer_button));
        assertEquals("Report", word(screen, R.id.share_button));
        assertEquals("Share", word(screen, R.id.options_button));
        assertEquals("My List", word(screen, R.id.report_button));
        assertEquals("Play trailer", word(screen, R.id.favorite_button));
        assertEquals("Play offline", word(screen, R.id.offline_button));
    }

    @Test
    public void theSerieAnimeAndChannelScreensNameTheirImageButtons() {
        // For these screens, word finds either the view with the id itself or the text whose
        // labelFor names it.
        assertEquals("My List", word(open(SerieDetailsActivity.class, "7"), R.id.favorite_button));
        View anime = open(AnimeDetailsActivity.class, "501");
        assertEquals("My List", word(anime, R.id.favorite_button));
        assertEquals("Play", word(anime, R.id.resume_play));
        // The anime's content starts below its toolbar, which covered the title and buttons.
        int[] title = new int[2];
        anime.findViewById(R.id.anime_title).getLocationInWindow(title);
        // getLocationInWindow gives the title's top in window coordinates, while getBottom is the
        // toolbar's bottom edge within its parent.
        assertTrue(title[1] >= anime.findViewById(R.id.toolbar).getBottom());
        View channel = open(StreamingetailsActivity.class, "601");
        assertEquals("My List", word(channel, R.id.favorite_layout));
        assertEquals("Play", word(channel, R.id.play_button));
        assertEquals("Report", word(channel, R.id.report_button));
        assertEquals("Share", word(channel, R.id.share_icon));
    }

    /** Opens the details screen of this type for the title with this id, as a home card does. */
    private static View open(Class<? extends Activity> type, String id) {
        MediaItem title = new MediaItem();
        title.id = id;
        // The title travels as the "movie" extra, the key a home card uses to pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("movie", title);
        // setup runs the activity through create, start and resume, so the layout is inflated
        // before its decor view is searched.
        return Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
    }

    /** The word on the button with this id, or on the text that labels it; null when none. */
    private static String word(View view, int id) {
        // A match may be the button itself or a TextView whose labelFor names the button; the
        // first found in depth-first order is returned.
        if (view instanceof TextView && (view.getId() == id || view.getLabelFor() == id)) {
            return ((TextView) view).getText().toString();
        }
        // Because the loop condition tests instanceof, a leaf view runs no iterations and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String word = word(((ViewGroup) view).getChildAt(i), id);
            if (word != null) {
                return word;
            }
        }
        return null;
    }
}
