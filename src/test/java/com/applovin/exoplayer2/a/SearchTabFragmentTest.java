/*
 * Exercises the search tab of the main screen against the test server's data. Results arrive as
 * the query is typed, an emptied query keeps the last results, and a query with no match shows the
 * empty text. A result opens the details screen that fits its type. Each test selects the search
 * item in the bottom navigation, waits for the tab's views to exist, then polls with
 * TestBackend.await, which idles the main looper, until the list or empty text reflects the query.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTabFragmentTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void searchAsYouTypeThenNoMatch() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_search);
        // The search views exist only once the tab's content is attached, so they are looked up
        // after this wait.
        TestBackend.await(() -> main.findViewById(R.id.search_query) != null);
        EditText query = main.findViewById(R.id.search_query);
        RecyclerView results = main.findViewById(R.id.search_results);
        TextView empty = main.findViewById(R.id.search_empty);

        query.setText("LONG");
        // Both counts are checked because the adapter can hold the item before the list has laid
        // out a child to read the title from.
        TestBackend.await(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertEquals("The Long Night", ((TextView) results.getChildAt(0).findViewById(R.id.media_title)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());

        // An emptied query is not sent: the last results stay.
        query.setText("");
        // The 600 ms sleep gives any delayed search time to fire, and awaiting true idles the
        // looper once. An empty query sent to the server would therefore have changed the list by
        // the assert.
        Thread.sleep(600);
        TestBackend.await(() -> true);
        assertEquals(1, results.getAdapter().getItemCount());

        query.setText("zzz");
        // With no match, the empty text turns visible and the adapter holds no item.
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aResultOpensItsOwnDetailsScreenByType() throws InterruptedException {
        BaseActivity main = Launcher.home();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_search);
        TestBackend.await(() -> main.findViewById(R.id.search_query) != null);
        RecyclerView results = main.findViewById(R.id.search_results);

        // A live channel first, then a movie shown on the same card.
        search(main, "city live", "City Live");
        results.getChildAt(0).performClick();
        // Launcher.next fails unless the started intent names the channel details class; the movie
        // search then runs on the same home activity.
        Launcher.next(main, StreamingetailsActivity.class);
        search(main, "long night", "The Long Night");
        results.getChildAt(0).performClick();
        MovieDetailsActivity movie = Launcher.next(main, MovieDetailsActivity.class);
        // The movie details screen received the result's id, 1, through its intent.
        assertEquals("1", movie.mediaInfo.getId());
    }

    /** Types the query and waits until its one result, this title, shows. */
    private static void search(BaseActivity main, String query, String title) throws InterruptedException {
        ((EditText) main.findViewById(R.id.search_query)).setText(query);
        RecyclerView results = main.findViewById(R.id.search_results);
        // Matching the title as well as the count keeps this from passing on the previous query's
        // single row.
        TestBackend.await(() -> results.getChildCount() == 1
                && title.contentEquals(((TextView) results.getChildAt(0).findViewById(R.id.media_title)).getText()));
    }
}
