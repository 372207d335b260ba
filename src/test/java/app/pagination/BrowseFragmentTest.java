/*
 * Walks the browse tab. It selects the tab in the bottom navigation and waits for BrowseFragment.
 * It then lists genre names and one genre's titles, and after a tab switch, a network's titles
 * paged in as the grid reaches its end. Both steps reuse the same pair of RecyclerViews, so each
 * waits until the adapter shows the new content before reading rows through the title helper.
 */
package app.pagination;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;

import genres.BrowseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseFragmentTest {

    static {
        // Asks the shared test server for its port when the class loads.
        TestBackend.server.port();
    }

    /**
     * Reads the history_title text of the bound row at position; an unbound row gives a null
     * holder, so callers wait for it first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.history_title)).getText().toString();
    }

    @Test
    public void genresThenANetworksTitlesPageByPage() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_browse);
        // The fragment is found through HistoryTest.await using the class's simple name.
        BrowseFragment browse = (BrowseFragment) app.listeners.HistoryTest.await(main, BrowseFragment.class.getSimpleName());
        RecyclerView names = browse.requireView().findViewById(R.id.browse_names);
        RecyclerView titles = browse.requireView().findViewById(R.id.browse_titles);

        // The genres of data.json's titles, in file order.
        TestBackend.await(() -> names.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Drama", title(names, 0));
        assertEquals("Action", title(names, 2));
        // Tapping the third genre loads its titles into the second list.
        names.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestBackend.await(() -> titles.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Sky Blade", title(titles, 0));

        TabLayout tabs = browse.requireView().findViewById(R.id.browse_tabs);
        // Tab 1 swaps the names list to networks; the wait checks count, bound row and text, so it
        // cannot pass while the genres are still shown.
        tabs.getTabAt(1).select();
        TestBackend.await(() -> names.getAdapter().getItemCount() == 1 && names.findViewHolderForAdapterPosition(0) != null
                && "Coastline TV".equals(title(names, 0)));
        names.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two titles a page: the third comes with the next page, asked for as the grid shows the end.
        TestBackend.await(() -> titles.getAdapter().getItemCount() == 3 && titles.findViewHolderForAdapterPosition(2) != null);
        // Rows 0 and 2 come from different pages, so both pages ended up in one adapter.
        assertEquals("Blue Valley", title(titles, 0));
        assertEquals("Harbour Lights", title(titles, 2));
    }
}
