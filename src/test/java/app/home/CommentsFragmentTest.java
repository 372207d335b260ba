/*
 * Drives the home screen's CommentsFragment inside a Robolectric-built BaseActivity against the
 * TestBackend server. It checks that each row fills from the server's data, that a section the
 * server leaves out hides, and that taps, long presses and "see all" buttons open the right
 * screen, toast or sheet. Rows fill after the activity is set up, so most tests wait with
 * TestBackend.await until a RecyclerView has bound a card before reading or clicking it. Two tests
 * edit the shared server data and put it back in a finally block, so the other tests still see the
 * original data.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.player.ui.CastersAdapter;
import app.player.ui.MediaListAdapter2;
import app.player.ui.PinnedMediaAdapter;
import app.player.ui.TopTenAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.sylario.Launcher;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsFragmentTest {

    static {
        // Reading TestBackend.server in the class initializer forces TestBackend's static
        // initialization before any test builds an activity.
        TestBackend.server.port();
    }

    @Test
    public void homeRowFromTheServerThenACardOpensItsDetails() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // setup() runs the activity through its creation callbacks, so the fragment is already
        // attached to the container when it is looked up here.
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.sylario.R.id.container);
        RecyclerView row = home.binding.mediaList2Recycler;
        // A one-element array lets the lambda below store the holder it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        // The condition both fetches and tests the holder, so once it holds, card[0] is the bound
        // card at position 0.
        TestBackend.await(() -> (card[0] = row.findViewHolderForAdapterPosition(0)) != null);

        // The latest row, newest release first: data.json's movie of 2023.
        ((MediaListAdapter2.MediaViewHolder) card[0]).binding.itemLayout.performClick();

        // The click starts no real activity under Robolectric; the shadow records the Intent, and
        // reading it here also takes it off the queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The card passes its MediaItem as the "movie" extra, so the title proves which card was
        // opened.
        assertEquals("The Long Night", ((MediaItem) next.getParcelableExtra("movie")).getTitle());
    }

    @Test
    public void drawerAboutShowsTheAppVersion() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(com.sylario.R.id.nav_view);

        // Selects the drawer entry as a user tap would, which dispatches to the navigation
        // listener that opens the about dialog.
        drawer.getMenu().performIdentifierAction(com.sylario.R.id.nav_aboutus, 0);

        // No version in the settings, so the installed package's versionName.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Version 1.0",
                ((TextView) about.findViewById(com.sylario.R.id.app_version)).getText().toString());
    }

    /**
     * Shared lookup of the home fragment in the activity's container, used by most tests below.
     */
    private static CommentsFragment home(BaseActivity activity) {
        return (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(com.sylario.R.id.container);
    }

    @Test
    public void homeRowsFillFromTheServerTopTenRankedFromOneAndALongPressShowsTheTitle() throws InterruptedException {
        CommentsFragment home = home(Robolectric.buildActivity(BaseActivity.class).setup().get());
        RecyclerView.ViewHolder[] first = new RecyclerView.ViewHolder[1];
        // Waiting on the top ten's first card also leaves time for the other rows to fill before
        // the assertions read their adapters.
        TestBackend.await(() -> (first[0] = home.binding.topTenRecycler.findViewHolderForAdapterPosition(0)) != null);

        // Only the featured cast members; the pinned serie; the animes; the movies.
        assertEquals(2, home.castersAdapter.getItemCount());
        assertEquals("Mara Quill", home.castersAdapter.items.get(0).getName());
        assertEquals("Blue Valley", home.pinnedMediaAdapter.items.get(0).getTitle());
        assertEquals("Sky Blade", home.mediaListAdapter3.movies.get(0).getTitle());
        assertEquals("The Long Night", home.movieListAdapter.items.get(0).getTitle());
        assertEquals(View.VISIBLE, home.binding.castersList.getVisibility());
        // Recently added: the data file's last title first, under the row's title.
        assertEquals(View.VISIBLE, home.binding.emptyTitle.getVisibility());
        // The expected title is computed from the server data rather than written out, so it
        // follows whatever data.json holds.
        assertEquals(lastTitleAdded(), home.episodeAdapter.items.get(0).getTitle());

        // The best rated title first, ranked 1.
        TopTenAdapter.TopTenViewHolder best = (TopTenAdapter.TopTenViewHolder) first[0];
        // Position 0 shows rank "1", so ranks count from one, not from the adapter's zero-based
        // index.
        assertEquals("1", best.binding.rankText.getText().toString());
        assertEquals("Sky Blade", best.binding.titleText.getText().toString());
        // The long press is expected to toast the full title, checked on the next line.
        best.binding.itemLayout.performLongClick();
        assertEquals("Sky Blade", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPinnedPremiumTitleShowsTheBadgeAFreeOneDoesNot() throws InterruptedException {
        // Crown Court, a premium serie, pinned after Blue Valley, a free one.
        JsonArray pins = TestBackend.server.data.getAsJsonArray("pinned");
        // Pins the title with id "8" on the server; with Blue Valley already pinned this makes the
        // two cards the waits below expect.
        pins.add("8");
        try {
            RecyclerView row = home(Launcher.home()).binding.pinnedRecycler;
            RecyclerView.ViewHolder[] cards = new RecyclerView.ViewHolder[2];
            // The first card can be bound before the second pin arrives, so the wait also demands
            // an item count of two.
            TestBackend.await(() -> (cards[0] = row.findViewHolderForAdapterPosition(0)) != null && row.getAdapter().getItemCount() == 2);
            assertEquals(View.GONE, ((PinnedMediaAdapter.PinnedViewHolder) cards[0]).binding.yearBadge.getVisibility());
            // Scrolling brings position 1 into the layout so it gets a view holder even if it
            // starts off screen.
            row.scrollToPosition(1);
            TestBackend.await(() -> (cards[1] = row.findViewHolderForAdapterPosition(1)) != null);
            assertEquals(View.VISIBLE, ((PinnedMediaAdapter.PinnedViewHolder) cards[1]).binding.yearBadge.getVisibility());
        } finally {
            // Removing index 1 undoes the add at the end of the array, and the finally block does
            // it even when an assertion fails.
            pins.remove(1);
        }
    }

    @Test
    public void theTopTenMoviesAndRecentlyAddedRowsShowTheServersRating() throws InterruptedException {
        CommentsFragment home = home(Launcher.home());
        // Only these two adapters are awaited; the top ten card is awaited inside assertRating.
        TestBackend.await(() -> home.movieListAdapter.getItemCount() > 0 && home.episodeAdapter.getItemCount() > 0);
        assertRating(home.binding.topTenRecycler, home.topTenAdapter.items.get(0));
        assertRating(home.binding.movieListRecycler, home.movieListAdapter.items.get(0));
        assertRating(home.binding.recentRecycler, home.episodeAdapter.items.get(0));
    }

    /** The row's first card shows its title's rating as the server sends it (voteAverage). */
    private static void assertRating(RecyclerView row, MediaItem first) throws InterruptedException {
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = row.findViewHolderForAdapterPosition(0)) != null);
        // The text must match String.valueOf of the value exactly, so any rounding or formatting
        // the card applied would fail this.
        assertEquals(String.valueOf(first.getVoteAverage()),
                ((TextView) card[0].itemView.findViewById(com.sylario.R.id.rating_text)).getText().toString());
    }

    @Test
    public void aSectionTheServerLeavesEmptyHides() throws InterruptedException {
        // remove returns the element it took out, which the finally block adds back under the same
        // key.
        JsonElement casters = TestBackend.server.data.remove("casters");
        try {
            CommentsFragment home = home(Robolectric.buildActivity(BaseActivity.class).setup().get());
            // Waiting for the top ten shows the server's response has been handled, so the casters
            // row has had its chance to hide.
            TestBackend.await(() -> home.topTenAdapter.getItemCount() > 0);

            assertEquals(View.GONE, home.binding.castersLabel.getVisibility());
            assertEquals(View.GONE, home.binding.castersList.getVisibility());
            assertEquals(View.VISIBLE, home.binding.topTenRecycler.getVisibility());
        } finally {
            TestBackend.server.data.add("casters", casters);
        }
    }

    @Test
    public void seeAllSheetsListTheViewModelsListType() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = home(activity);

        // Each see-all button opens a dialog whose RecyclerView is given one of the fragment's
        // shared adapters.
        activity.findViewById(com.sylario.R.id.see_all_series).performClick();
        Dialog series = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> home.gridAdapter.getItemCount() > 0);
        assertEquals(home.getString(com.sylario.R.string.latest_series),
                ((TextView) series.findViewById(com.sylario.R.id.movietitle)).getText().toString());
        // The series, newest first.
        assertEquals(home.gridAdapter, ((RecyclerView) series.findViewById(com.sylario.R.id.rv_movies_genres)).getAdapter());
        assertEquals("Blue Valley", home.gridAdapter.items.get(0).getTitle());
        assertEquals("Iron Coast", home.gridAdapter.items.get(1).getTitle());
        series.findViewById(com.sylario.R.id.bt_close).performClick();
        // The close button dismisses the sheet rather than only hiding its content.
        assertFalse(series.isShowing());

        activity.findViewById(com.sylario.R.id.see_all_new).performClick();
        // Every title (not only series), newest release first.
        TestBackend.await(() -> home.adapter.getItemCount() > 0 && "The Long Night".equals(home.adapter.items.get(0).getTitle()));
        assertEquals("Blue Valley", home.adapter.items.get(1).getTitle());

        // The animes, then the live channels, as a list.
        activity.findViewById(com.sylario.R.id.see_all_animes).performClick();
        // The animes and live channels sheets share home.listAdapter, so each wait keys on its own
        // first title rather than a non-zero count.
        TestBackend.await(() -> home.listAdapter.getItemCount() > 0 && "Sky Blade".equals(home.listAdapter.items.get(0).getTitle()));
        activity.findViewById(com.sylario.R.id.see_all_streaming).performClick();
        TestBackend.await(() -> home.listAdapter.getItemCount() > 0 && "News 24".equals(home.listAdapter.items.get(0).getTitle()));
        // The latest dialog is the live channels sheet opened just before.
        assertEquals(home.getString(com.sylario.R.string.streaming_home),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.sylario.R.id.movietitle)).getText().toString());
    }

    @Test
    public void latestEpisodesRowFromTheServerThenATitleTapOpensItsAnime() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = home(activity);
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        // The episodes row is awaited before its title's visibility is read, so the title is
        // checked after the row has filled.
        TestBackend.await(() -> (card[0] = home.binding.episodesRecycler.findViewHolderForAdapterPosition(0)) != null);
        assertEquals(View.VISIBLE, home.binding.episodesTitle.getVisibility());

        // The newest anime's last episode first (its second season).
        TextView title = ((app.player.ui.MovieDetailsFragment.EpisodeItemHandler) card[0]).title;
        assertEquals("Moon Runners : Earthrise", title.getText().toString());
        title.performClick();

        Intent[] next = new Intent[1];
        // Opening the anime may go through the server first, so the started Intent is awaited
        // rather than read at once.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(com.sylario.ui.animes.AnimeDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // The anime's id, "501", is passed as the "movie" extra.
        assertEquals("501", ((MediaItem) next[0].getParcelableExtra("movie")).getId());
    }

    @Test
    public void seeAllCastersSheetShowsEveryCastMember() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home(activity);
        activity.findViewById(com.sylario.R.id.see_all_casters).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(com.sylario.R.string.casters),
                ((TextView) sheet.findViewById(com.sylario.R.id.movietitle)).getText().toString());
        RecyclerView grid = sheet.findViewById(com.sylario.R.id.rv_movies_genres);
        RecyclerView.ViewHolder[] cell = new RecyclerView.ViewHolder[1];
        // Position 2 is the third cell; waiting for it means all three cast members are bound and
        // the adapter was set.
        TestBackend.await(() -> grid.getAdapter() != null && (cell[0] = grid.findViewHolderForAdapterPosition(2)) != null);
        // data.json's three cast members, not only the featured ones of the home row.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Ines Varga", ((app.observers.AddPaymentAdapter.CasterHolder) cell[0]).binding.nameText.getText().toString());
    }

    /**
     * Walks the server's "media" array in order and keeps the title of the last entry whose type
     * is not "streaming". It returns null when the array is empty or holds only live channels.
     */
    private static String lastTitleAdded() {
        String title = null;
        for (JsonElement item : TestBackend.server.data.getAsJsonArray("media")) {
            String type = item.getAsJsonObject().get("type").getAsString();
            if (!type.equals("streaming")) {
                title = item.getAsJsonObject().get("title").getAsString();
            }
        }
        return title;
    }
}
