/*
 * Tests HomeFragment2, the second page of rows that the home fragment hosts as a child in
 * home2_container. The rows helper builds or takes a home activity and waits until that child
 * fragment exists and has a view, then each test drives one row or menu entry: continue watching
 * from the local history database, the signed-in user's history from the server, the see-all
 * sheets, the menu links and profiles, sign-out and the native ad slot. Settings are injected
 * through TestSession before the fragment is built when a row depends on them, and the history
 * tests insert rows into the database before calling rows so the fragment reads them when it
 * loads.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import app.auth.AuthManager;

import com.sylario.Launcher;
import com.sylario.TestSession;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.users.UserProfiles;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.data.remote.ApiService;
import com.sylario.ui.base.BaseActivity;

import entity.HistoryEntry;

import kb.HomeSectionFragment;

import media.AdPlacement;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    static {
        // Touches TestBackend.server so its static initialization runs before the first activity.
        TestBackend.server.port();
    }

    private static HomeFragment2 rows() throws InterruptedException {
        return rows(Robolectric.buildActivity(BaseActivity.class).setup().get());
    }

    private static HomeFragment2 rows(BaseActivity activity) throws InterruptedException {
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        // The child fragment is added after the parent's view exists, so both its presence and its
        // view are awaited; the lambda stores it in the array for the return.
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null);
        return rows[0];
    }

    @Test
    public void continueWatchingShowsWhatThisDeviceWatchedNewestFirstAndHidesWhenEmpty() throws InterruptedException {
        HomeFragment2 empty = rows();
        // With no history stored, the continue-watching container is expected to hide.
        TestBackend.await(() -> empty.binding.continueContainer.getVisibility() == View.GONE);

        // What the players store when a title is watched.
        HistoryEntry older = new HistoryEntry(2, "Harbour Lights", "movie");
        // dateWatched orders the row: 2_000 is newer than 1_000, so Blue Valley must come first
        // though it is inserted second.
        older.dateWatched = 1_000;
        HistoryEntry newer = new HistoryEntry(3, "Blue Valley", "serie");
        newer.dateWatched = 2_000;
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().insert(older);
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().insert(newer);

        // A fresh activity is built so the new fragment reads the history inserted above.
        HomeFragment2 rows = rows();
        TestBackend.await(() -> rows.continueAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, rows.binding.continueContainer.getVisibility());
        assertEquals("Blue Valley", ((AdPlacement) rows.continueAdapter.items.get(0)).getTitle());
        assertEquals("Harbour Lights", ((AdPlacement) rows.continueAdapter.items.get(1)).getTitle());
    }

    @Test
    public void aContinueWatchingTapOffersTheServersOfTheTitle() throws InterruptedException {
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().insert(new HistoryEntry(21, "City Live", "streaming"));
        HomeFragment2 rows = rows();
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = rows.binding.continueRecycler.findViewHolderForAdapterPosition(0)) != null);

        // A free live channel, no ads asked for by the settings: its servers are offered at once.
        card[0].itemView.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // One server, named "Main", is offered in the AlertDialog's list.
        assertEquals(1, servers.getAdapter().getCount());
        assertEquals("Main", servers.getAdapter().getItem(0));
    }

    @Test
    public void theHistoryRowShowsWhatTheSignedInUserPlayedNewestFirstBesideTheLatestEpisodes() throws InterruptedException {
        HomeFragment2 signedOut = rows();
        // Signed out, the latest episodes row fills while the history row stays hidden.
        TestBackend.await(() -> signedOut.appnextAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, signedOut.binding.favoriteContainer.getVisibility());
        assertEquals("Moon Runners : Earthrise", signedOut.appnextAdapter.items.get(0).getTitle());
        assertEquals(View.GONE, signedOut.binding.historyContainer.getVisibility());

        // Signed in, the player stores where two episodes stopped.
        ApiService api = signedOut.tracker.apiService;
        // Logs in against the test server and stores the token, so the next fragment's requests
        // are made as this user.
        signedOut.authManager.saveToken(api.login("ada@example.com", "lighthouse-42").blockingFirst());
        // Each call stores a playback position for one episode on the server; blockingGet waits
        // for the response so both are saved before the fragment loads.
        api.saveEpisodeState("50111", "501", "anime", "device", 60, 120).blockingGet();
        api.saveEpisodeState("311", "3", "serie", "device", 30, 120).blockingGet();

        HomeFragment2 signedIn = rows();
        // The episode saved last is expected first, so the history row orders by newest save.
        TestBackend.await(() -> signedIn.commentsAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, signedIn.binding.historyContainer.getVisibility());
        assertEquals("Blue Valley : The Dam", signedIn.commentsAdapter.items.get(0).getTitle());
        assertEquals("Moon Runners : Launch Window", signedIn.commentsAdapter.items.get(1).getTitle());
    }

    @Test
    public void seeAllSheetsOfTheRowsListTheViewModelsListType() throws InterruptedException {
        HomeFragment2 rows = rows();
        // (The latest episodes sheet: app.player.ui.LatestEpisodesSheetTest.)
        // The movies, most viewed first.
        rows.getView().findViewById(R.id.see_all_popular).performClick();
        // The grid adapter is reused across sheets, so the wait keys on the first title as well as
        // the count.
        TestBackend.await(() -> rows.gridAdapter.getItemCount() > 0 && "The Long Night".equals(rows.gridAdapter.items.get(0).getTitle()));
        assertEquals("Harbour Lights", rows.gridAdapter.items.get(1).getTitle());

        // The ten best rated titles, as a list.
        rows.getView().findViewById(R.id.see_all_top).performClick();
        TestBackend.await(() -> rows.listAdapter.getItemCount() > 0 && "Sky Blade".equals(rows.listAdapter.items.get(0).getTitle()));
        assertEquals("Blue Valley", rows.listAdapter.items.get(1).getTitle());
    }

    @Test
    public void theTrendingRecommendedAndPicksSheetsListTheirTitles() throws InterruptedException {
        HomeFragment2 rows = rows(Launcher.home());
        // Every title, most viewed first (MoviesClickListener 1).
        rows.getView().findViewById(R.id.see_all_trending).performClick();
        // 11 is every title in the server data, so the trending sheet is not limited to a top few.
        TestBackend.await(() -> rows.gridAdapter.getItemCount() == 11);
        assertEquals("The Long Night", rows.gridAdapter.items.get(0).getTitle());
        assertEquals("Harbour Lights", rows.gridAdapter.items.get(1).getTitle());

        // The featured titles (EpisodesClickListener default), then the pinned ones (RecommendedClickListener default).
        rows.getView().findViewById(R.id.see_all_recommended).performClick();
        // The recommended and picks sheets share rows.adapter, so each wait checks the count that
        // sheet alone produces.
        TestBackend.await(() -> rows.adapter.getItemCount() == 2);
        assertEquals("The Long Night", rows.adapter.items.get(0).getTitle());
        rows.getView().findViewById(R.id.see_all_picks).performClick();
        TestBackend.await(() -> rows.adapter.getItemCount() == 1);
        assertEquals("Blue Valley", rows.adapter.items.get(0).getTitle());
    }

    @Test
    public void theContinueWatchingSeeAllOpensTheWatchHistorySection() throws InterruptedException {
        BaseActivity activity = Launcher.home();
        rows(activity).getView().findViewById(R.id.see_all_history).performClick();
        // Draining the main looper lets the fragment transaction that replaces the container run
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeSectionFragment);
    }

    @Test
    public void theMenuOpensTheProfilesAndTheLinksTheSettingsName() throws InterruptedException {
        BaseActivity activity = Launcher.home();
        HomeFragment2 rows = rows(activity);
        // One profile editor, or the profile list when the settings ask for profile selection.
        rows.getView().findViewById(R.id.home2_profiles).performClick();
        // Without profileSelection in the settings, the menu opens the single profile editor.
        assertEquals(EditProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // These settings hold until the call at 675, which replaces them.
        settings("{\"profileSelection\":1,\"linkUrl\":\"https://example.org/app\"}");
        rows.getView().findViewById(R.id.home2_profiles).performClick();
        assertEquals(UserProfiles.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The link opens when the settings give one; the second link falls back to the built-in one.
        rows.getView().findViewById(R.id.home2_link).performClick();
        assertEquals("https://example.org/app", shadowOf(activity).getNextStartedActivity().getDataString());
        rows.getView().findViewById(R.id.home2_more).performClick();
        // No secondary link is set yet, so the more entry falls back to the app's built-in
        // address.
        assertEquals(activity.getString(R.string.yobex), shadowOf(activity).getNextStartedActivity().getDataString());
        settings("{\"secondaryLinkUrl\":\"https://example.org/more\"}");
        // linkUrl is absent from these settings, so this tap starts nothing; the assertNull below
        // confirms no extra Intent was queued.
        rows.getView().findViewById(R.id.home2_link).performClick();
        rows.getView().findViewById(R.id.home2_more).performClick();
        // The more entry now opens the secondary address the settings give.
        assertEquals("https://example.org/more", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signingOutOfTheSecondPageEndsTheSessionAndRestartsAtTheSplash() throws InterruptedException {
        TestSession.signIn("ada@example.com", "lighthouse-42");
        BaseActivity activity = Launcher.home();
        rows(activity).getView().findViewById(R.id.home2_sign_out).performClick();

        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A new AuthManager over the same "sylario" preferences reads what was persisted, not the
        // state held by the finishing activity.
        assertFalse(new AuthManager(RuntimeEnvironment.getApplication().getSharedPreferences("sylario", Context.MODE_PRIVATE))
                .currentSession().isSignedIn());
    }

    @Test
    public void theAdSlotHoldsTheNativeAdOfTheNetworkTheSettingsName() throws InterruptedException {
        // With ads on and the Applovin network named, the slot is expected to hold a
        // MaxNativeAdView.
        settings("{\"adsEnabled\":1,\"nativeAdNetwork\":\"Applovin\"}");
        HomeFragment2 max = rows();
        TestBackend.await(() -> max.binding.nativeAdContainer.getChildCount() == 1);
        assertEquals(MaxNativeAdView.class, max.binding.nativeAdContainer.getChildAt(0).getClass());

        // An AdMob banner whose failed load is ignored: the slot keeps it.
        settings("{\"adsEnabled\":1,\"nativeAdNetwork\":\"Admob\"}");
        // Makes the next ad load fail, so the check below shows the slot keeps the banner after a
        // failed load.
        MobileAds.failNextLoad = true;
        HomeFragment2 admob = rows();
        // No wait here: the banner view is expected in the slot as soon as rows returns, whatever
        // its load result.
        assertEquals(AdView.class, admob.binding.nativeAdContainer.getChildAt(0).getClass());
    }

    /** The settings the app holds, as fetched from the server at start. */
    private static void settings(String json) {
        // Delegates to TestSession, so the settings are in place before the next fragment is
        // built.
        TestSession.settings(json);
    }
}
