/*
 * Exercises the history section of the main screen against the history DAO and the test backend.
 * Each test inserts HistoryEntry rows directly through the home fragment's repository and selects
 * the history item of the bottom navigation. It then waits, with await() and awaitChild(), for the
 * section fragment and its pager page ("f0" for the movie tab, "f1" for the series tab) to have
 * views. The first test opens a movie row, deletes a movie and a serie through the long-press
 * confirm, then clears everything. The second checks that a serie row starts the player on its
 * episode's stream.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.CommentsFragment;
import app.media.MediaItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import dao.HistoryDao;

import entity.HistoryEntry;

import java.util.List;

import kb.HomeSectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void rowOpensThenMovieAndSerieLeaveAfterTheConfirmThenClearAll() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The test writes through the same DAO the lists read, so inserted rows show up without
        // going through a player.
        HistoryDao history = home.mediaRepository.historyDao;
        // What the players store when a title was watched on this device.
        history.insert(watched(1, "The Long Night", "movie", 30));
        history.insert(watched(2, "Harbour Lights", "movie", 20));
        // Type "1" is the serie episode type, so Blue Valley lands in the series tab; the movie
        // tab holds the other two, which is why one movie row is left after the delete.
        history.insert(watched(3, "Blue Valley", "1", 10));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_history);
        HomeSectionFragment section = (HomeSectionFragment) await(main, HomeSectionFragment.class.getSimpleName());
        RecyclerView list = awaitChild(section, "f0").requireView().findViewById(R.id.rv_history);
        // Rows appear only after the tab's data has loaded and been laid out, so the test polls
        // for the first view holder.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the movie details screen with a MediaItem whose id is the entry's numeric
        // id as a string.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", ((MediaItem) opened.getParcelableExtra("movie")).getId());

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("The Long Night", ((android.widget.TextView) confirm.findViewById(R.id.movietitle)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        // The server is told, then the movie leaves this device's history and its tab.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // historyRemovals maps a user to the ids the server was told to remove; signed out, this
        // removal is recorded under "guest".
        assertTrue(TestBackend.server.historyRemovals.get("guest").contains("1"));

        // The series tab: signed out, the serie leaves this device's history only.
        ((ViewPager2) section.requireView().findViewById(R.id.section_pager)).setCurrentItem(1, false);
        // With smooth scrolling off the pager moves at once, and the series page fragment "f1" is
        // then awaited until its view exists.
        RecyclerView series = awaitChild(section, "f1").requireView().findViewById(R.id.rv_history);
        TestBackend.await(() -> series.findViewHolderForAdapterPosition(0) != null);
        series.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // Blue Valley was the only serie row, so the series adapter is empty after its delete.
        TestBackend.await(() -> series.getAdapter().getItemCount() == 0);

        section.requireView().findViewById(R.id.clear_history_button).performClick();
        // bt_getcode is the confirm button of the clear-all dialog; the expected toast is a
        // literal rather than a resource string.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
        // The one-element array lets the observer lambda pass the latest list out, and
        // observeForever needs no lifecycle owner.
        List<?>[] movies = new List<?>[1];
        history.getByType("movie").observeForever(entries -> movies[0] = entries);
        // Waiting for a non-null, empty list shows that the clear reached the stored movie
        // entries, not just the screen.
        TestBackend.await(() -> movies[0] != null && movies[0].isEmpty());
    }

    @Test
    public void aSerieRowResumesItsEpisodeInThePlayer() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // What the serie picker stores: the episode played, under the serie episode type "1".
        home.mediaRepository.historyDao.insert(watched(711, "S1E1 : Doors Open", "1", 10));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_history);
        HomeSectionFragment section = (HomeSectionFragment) await(main, HomeSectionFragment.class.getSimpleName());
        ((ViewPager2) section.requireView().findViewById(R.id.section_pager)).setCurrentItem(1, false);
        RecyclerView series = awaitChild(section, "f1").requireView().findViewById(R.id.rv_history);
        TestBackend.await(() -> series.findViewHolderForAdapterPosition(0) != null);

        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player starts only after asynchronous loading, so the intent is polled for and kept
        // in the array for the assertions.
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", started[0].getComponent().getClassName());
        // Only the end of the stream URL is compared, which leaves the backend's base address out
        // of the check.
        assertTrue(((app.playback.PlaybackRequest) started[0].getParcelableExtra("easyplex_media_key")).getStreamUrl()
                .endsWith("files/media/night-shift/s1e1.mp4"));
    }

    /**
     * Builds an entry from id, title and type, then sets dateWatched directly, because the
     * constructor used here does not take it.
     */
    private static HistoryEntry watched(int id, String title, String type, long when) {
        HistoryEntry entry = new HistoryEntry(id, title, type);
        entry.dateWatched = when;
        return entry;
    }

    /**
     * Polls the activity's fragment manager until a fragment with this tag is present and has
     * created its view. A one-element array carries it out of the lambda, so callers can use
     * requireView on the result.
     */
    public static Fragment await(BaseActivity main, String tag) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        TestBackend.await(() -> (found[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0];
    }

    /**
     * Performs the same wait against the parent's child fragment manager, which holds the pager's
     * page fragments.
     */
    public static Fragment awaitChild(Fragment parent, String tag) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        TestBackend.await(() -> (found[0] = parent.getChildFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0];
    }
}
