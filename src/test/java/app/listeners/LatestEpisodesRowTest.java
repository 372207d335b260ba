/*
 * Builds the main activity and waits for the home's second row fragment to have a view and a
 * non-empty adapter. It then finds the episode titled "Blue Valley : The Dam" and taps its title.
 * The serie is fetched from the backend after the tap, so the test waits for the started intent
 * and checks that it opens the serie details screen with serie 3.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import adapters.LatestEpisodesAdapter;

import app.home.CommentsFragment;
import app.home.HomeFragment2;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's latest episodes row (LatestEpisodesAdapter): an episode's title opens its serie. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodesRowTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aTapOnAnEpisodesTitleOpensItsSerie() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        // The row fragment is looked up by container id on each poll because it is added
        // asynchronously and its adapter fills later.
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null && rows[0].appnextAdapter.getItemCount() > 0);
        RecyclerView row = rows[0].binding.favoriteRecycler;
        int position = 0;
        // The search has no bound, so a missing title ends in an IndexOutOfBoundsException from
        // get, failing the test.
        while (!"Blue Valley : The Dam".equals(rows[0].appnextAdapter.items.get(position).getTitle())) {
            position++;
        }
        // Scrolling and then idling the main looper lays the target row out, so a view holder
        // exists for it even if it started off screen.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ((LatestEpisodesAdapter.EpisodeViewHolder) row.findViewHolderForAdapterPosition(position)).title.performClick();

        // Its serie, fetched from the server, goes to the details screen.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SerieDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        MediaItem serie = next[0].getParcelableExtra("movie");
        assertEquals("3", serie.getId());
        assertEquals("Blue Valley", serie.getTitle());
    }
}
