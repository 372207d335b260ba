/*
 * Drives the cast-member screen under Robolectric. The home's casters row is tapped, and the
 * intent that tap recorded is replayed into a new CastDetailsActivity. The test waits for the
 * backend's data to fill the name, filmography and content views, then checks their text. It then
 * clicks a filmography card and the two social buttons and reads each started intent from the
 * activity's shadow. Every wait goes through TestBackend.await, so assertions run only after the
 * asynchronous loads land.
 */
package app.observers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import app.home.CommentsFragment;
import app.player.ui.CastersAdapter;

import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.TestBackend;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {

    static {
        // Asks the shared test server for its port when the class loads, so it is touched before
        // any test builds an activity.
        TestBackend.server.port();
    }

    @Test
    public void castMemberWithFilmographyAndSocialLinks() throws InterruptedException {
        // The home page's casters row: its first member, data.json's caster 101.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The home page's fragment sits in R.id.container; casting it to CommentsFragment gives
        // access to its view binding.
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The row fills asynchronously, so the click below needs a bound holder at position 0
        // first; without the wait, findViewHolderForAdapterPosition could return null.
        TestBackend.await(() -> home.binding.castersList.findViewHolderForAdapterPosition(0) != null);
        ((CastersAdapter.CasterViewHolder) home.binding.castersList.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        // Robolectric does not launch the started activity itself: the intent the click recorded
        // is taken from the shadow and built into CastDetailsActivity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CastDetailsActivity activity = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();

        RecyclerView filmography = activity.binding.filmographyList;
        // Name, filmography, first card and visibility can arrive separately; waiting on all four
        // keeps the assertions from reading half-bound views, and 2 is the filmography size this
        // fixture's caster has.
        TestBackend.await(() -> activity.binding.castName.getText().length() > 0);
        TestBackend.await(() -> filmography.getAdapter() != null && filmography.getAdapter().getItemCount() == 2);
        TestBackend.await(() -> filmography.findViewHolderForAdapterPosition(0) != null);
        TestBackend.await(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Mara Quill", activity.binding.castName.getText().toString());
        assertEquals("Actress", activity.binding.castGender.getText().toString());
        assertEquals("(Acting)", activity.binding.textDepartment.getText().toString());
        assertEquals("Mara Quill grew up on the north coast and played her first lead at nineteen.",
                activity.binding.castBiography.getText().toString());

        ((FilmographyAdapter.FilmographyViewHolder) filmography.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        // The filmography click starts the movie details screen, passing the tapped title as the
        // parcelable extra "movie".
        Intent title = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("The Long Night", ((MediaItem) title.getParcelableExtra("movie")).getTitle());

        // Each social button opens its profile as an intent's data string, read back in click
        // order from the shadow's started activities.
        activity.binding.facebookButton.performClick();
        assertEquals("https://www.facebook.com/maraquill", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.instagramButton.performClick();
        assertEquals("https://www.instagram.com/mara.quill", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
