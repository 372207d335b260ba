/*
 * Robolectric tests of the library tab's two pages, favourites and my list. Each test first puts a
 * title into one store: the local favourites table, the test server through the details screens,
 * or the watchlist table. It then opens BaseActivity, switches the bottom navigation to the
 * library and waits for LibraryFragment and its child page. Finally it removes the row and checks
 * both the page's empty view and the store. Every read of the list is polled through
 * TestBackend.await, because rows are bound and removals land asynchronously.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.CommentsFragment;
import app.media.MediaItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import com.google.gson.Gson;
import com.sylario.EasyPlexApp;

import entity.FavoriteEntry;

import history.LibraryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static {
        // Runs once when the class loads, before any test builds an activity, so the shared
        // TestBackend server is referenced and its port read up front.
        TestBackend.server.port();
    }

    @Test
    public void favouriteFromTheLocalDatabaseIsRemovedAfterTheConfirm() throws InterruptedException {
        // setup() drives the activity through create, start and resume, so the home fragment is
        // already in R.id.container; the cast expects that container to hold a CommentsFragment.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Signed out, a details screen's favourite button keeps the title in this table.
        home.mediaRepository.favoritesDao.insert(new FavoriteEntry(1, "movie", "The Long Night"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        // The library fragment is awaited under its class's simple name, since it is added only
        // after the navigation selection is handled.
        Fragment library = HistoryTest.await(main, LibraryFragment.class.getSimpleName());
        // "f0" matches the tag ViewPager2's FragmentStateAdapter gives the page with item id 0,
        // the favourites page; the my-list test uses "f1" for page 1.
        Fragment favorites = HistoryTest.awaitChild(library, "f0");
        RecyclerView list = favorites.requireView().findViewById(R.id.rv_history);
        // Rows bind after the adapter gets data, so the test waits until position 0 has a view
        // holder before reading its title.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("The Long Night", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.history_title)).getText().toString());

        // When signed out, a long click on the row opens a confirm dialog, and the delete view
        // inside the latest dialog confirms the removal.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();

        // The removal is proven twice: the page switches to its empty view, and the DAO no longer
        // has id 1.
        View empty = favorites.requireView().findViewById(R.id.history_empty);
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(home.mediaRepository.favoritesDao.hasItem(1));
    }

    /**
     * Signed in with onlineFavorites and syncFavorites set to 1, the test favours serie 3 and
     * movie 1 from their details screens and waits for the server to record each one. Both show in
     * the list, the serie before the movie, and each long click then deletes one of them on the
     * server without a confirm dialog.
     */
    @Test
    public void signedInFavouritesComeFromTheServerAndLeaveIt() throws InterruptedException {
        // Ada signs in (the server's login answer becomes the session); favourites are kept online.
        TestSession.signIn("ada@example.com", "lighthouse-42");
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(
                new Gson().fromJson("{\"onlineFavorites\": 1, \"syncFavorites\": 1}", Settings.class));
        MediaItem serie = new MediaItem();
        serie.id = "3"; // data.json's "Blue Valley"
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("movie", serie)).setup().get();
        // The favourite button gets its click listener only once the details have loaded; clicking
        // earlier would do nothing.
        TestBackend.await(() -> details.binding.favoriteButton.hasOnClickListeners());
        details.binding.favoriteButton.performClick();
        // Waits until the test server's favourites set holds the serie's entry, before any other
        // screen is opened.
        TestBackend.await(() -> TestBackend.server.favorites.contains("1:3"));
        // A movie's favourite goes to the movies' own store; the list shows it too.
        MediaItem movie = new MediaItem();
        movie.id = "1"; // "The Long Night"
        MovieDetailsActivity movieScreen = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie)).setup().get();
        // The movie screen's favoriteResult must be loaded before its reportButton is clicked, so
        // the click works on a known favourite state.
        TestBackend.await(() -> movieScreen.loginViewModel.favoriteResult.getValue() != null);
        movieScreen.binding.reportButton.performClick();
        // Movie favourites land in the server's separate movieFavorites map, whose entry "1" must
        // come to contain "1".
        TestBackend.await(() -> TestBackend.server.movieFavorites.get("1").contains("1"));

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        Fragment favorites = HistoryTest.awaitChild(HistoryTest.await(main, LibraryFragment.class.getSimpleName()), "f0");
        RecyclerView list = favorites.requireView().findViewById(R.id.rv_history);
        // Waiting for position 1 ensures both rows are bound; row 0 is expected to be the serie
        // and row 1 the movie.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Blue Valley", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.history_title)).getText().toString());
        assertEquals("The Long Night", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.history_title)).getText().toString());

        // In the online mode a long click removes the row directly, so the count falling from 2 to
        // 1 is the signal to check the server.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(TestBackend.server.movieFavorites.get("1").contains("1"));
        // After the movie row is gone, the serie is the only row and sits at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        View empty = favorites.requireView().findViewById(R.id.history_empty);
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(TestBackend.server.favorites.contains("1:3"));
    }

    /**
     * Signed out, the serie screen's favourite button puts id 3 into the watchlist table, and the
     * my-list page (pager item 1) shows it. There a plain click on the row, not a long click,
     * opens the confirm dialog.
     */
    @Test
    public void serieAddedToMyListFromItsDetailsThenRemovedFromTheList() throws InterruptedException {
        MediaItem serie = new MediaItem();
        serie.id = "3"; // data.json's "Blue Valley"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("movie", serie);
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> details.binding.favoriteButton.hasOnClickListeners());
        details.binding.favoriteButton.performClick();
        // The watchlist write is asynchronous, so the test waits on the DAO before opening the
        // library.
        TestBackend.await(() -> details.repository.watchlistDao.isInWatchlist(3));

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        Fragment library = HistoryTest.await(main, LibraryFragment.class.getSimpleName());
        ((ViewPager2) library.requireView().findViewById(R.id.library_pager)).setCurrentItem(1, false);
        Fragment myList = HistoryTest.awaitChild(library, "f1");
        RecyclerView list = myList.requireView().findViewById(R.id.rv_history);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The cast to CastAdapter.ItemViewHolder gives access to the row's binding, where the
        // title comes from the server lookup by id.
        history.CastAdapter.ItemViewHolder row = (history.CastAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The title is read from the server by its id.
        assertEquals("Blue Valley", row.binding.titleText.getText().toString());

        row.binding.itemLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        // The adapter count reaching 0 marks the removal; only then are the watchlist table and
        // the empty view checked.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(details.repository.watchlistDao.isInWatchlist(3));
        assertTrue(myList.requireView().findViewById(R.id.history_empty).getVisibility() == View.VISIBLE);
    }
}
