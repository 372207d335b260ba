package app.observers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import com.google.gson.Gson;
import com.sylario.TestBackend;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import model.cast.CastMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void castMemberWithFilmographyAndSocialLinks() throws InterruptedException {
        // A casters row hands over the member it lists (ClickHandlerTwo kind 5): data.json's cast 7.
        CastMember member = new Gson().fromJson("{\"id\": 7, \"name\": \"Mara Quinn\"}", CastMember.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class).putExtra("cast", member);
        CastDetailsActivity activity = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();

        RecyclerView filmography = activity.binding.filmographyList;
        TestBackend.await(() -> activity.binding.castName.getText().length() > 0);
        TestBackend.await(() -> filmography.getAdapter() != null && filmography.getAdapter().getItemCount() == 2);
        TestBackend.await(() -> filmography.findViewHolderForAdapterPosition(0) != null);
        TestBackend.await(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Mara Quinn", activity.binding.castName.getText().toString());
        assertEquals("Actress", activity.binding.castGender.getText().toString());
        assertEquals("(Acting)", activity.binding.textDepartment.getText().toString());
        assertEquals("Mara Quinn grew up on the north coast and played her first lead at nineteen.",
                activity.binding.castBiography.getText().toString());

        ((FilmographyAdapter.FilmographyViewHolder) filmography.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        Intent title = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("The Long Night", ((MediaItem) title.getParcelableExtra("movie")).getTitle());

        activity.binding.facebookButton.performClick();
        assertEquals("https://www.facebook.com/maraquinn", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.instagramButton.performClick();
        assertEquals("https://www.instagram.com/mara.quinn", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
