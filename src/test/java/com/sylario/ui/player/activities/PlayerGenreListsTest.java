/*
 * Exercises the player's server and source lists filtered by genre. Picking a genre fills
 * mediaList with serverListAdapter or playerAdController, and tapping the single row plays that
 * title in the same player. Ad settings saved through settings decide whether a row plays at once
 * or first shows the watch-to-unlock dialog. That dialog either opens SettingsActivity or shows an
 * interstitial of the configured network before playback.
 */
package com.sylario.ui.player.activities;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.settings;
import static com.sylario.ui.player.activities.PlayerListsTest.pickGenre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCounter;
import app.ads.PlayerAdController;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import resolver.LinkResolver;

/** The player's in-player servers and sources of a genre (ServerSpinnerListener, SourceSpinnerListener). */
@RunWith(RobolectricTestRunner.class)
public class PlayerGenreListsTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void serverOfAGenrePlaysItsFirstVideo() throws InterruptedException {
        // Empty JSON leaves every setting at its default, so this test runs with no ad mode set.
        settings("{}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();

        player.binding.serversButton.performClick();
        pickGenre(player, "Thriller");
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The list fills asynchronously; the wait holds until the server adapter is the one shown,
        // with the genre's single title bound in row 0.
        TestBackend.await(() -> player.serverListAdapter != null && player.binding.mediaList.getAdapter() == player.serverListAdapter
                && player.serverListAdapter.getItemCount() == 1
                && (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null);
        assertEquals("Thriller", player.binding.selectedGenre.getText().toString());

        ((AdCounter.ShowAdCounter) row[0]).binding.movieItem.performClick();
        // Tapping the server row plays its first video, which here is long-night.mp4.
        TestBackend.await(() -> TestBackend.file("media/long-night.mp4").equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals("The Long Night", player.binding.mediaTitle.getText().toString());
    }

    @Test
    public void aServersUnlockDialogGoesProOrPlaysAfterTheSettingsNetworksInterstitial() throws InterruptedException {
        // This test reaches the player from home, not through playIntent.
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playFromHome("Night Train");
        player.binding.serversButton.performClick();
        pickGenre(player, "Thriller");
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> player.binding.mediaList.getAdapter() == player.serverListAdapter
                && (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null);
        // A free user: the watch-to-unlock dialog (AdGateObserver); go pro opens the settings.
        settings("{\"adMode\":1}");
        ((AdCounter.ShowAdCounter) row[0]).binding.movieItem.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        // Go pro leaves the player for SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // Watching ads shows the network's interstitial (DialogActionListener 6; Unity's through the player's
        // PlayerAdLoadListener), then the title plays.
        for (String network : new String[] {"Applovin", "Vungle", "Ironsource", "UnityAds"}) {
            // Each pass switches the interstitial network, and vungleId gives the Vungle pass an
            // id.
            settings("{\"adMode\":1,\"interstitialNetwork\":\"" + network + "\",\"vungleId\":\"vg-1\"}");
            // Releasing the player first means the wait below passes only once a new player holds
            // the title.
            player.releasePlayer();
            ((AdCounter.ShowAdCounter) row[0]).binding.movieItem.performClick();
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            // Playback starts only after that network's interstitial has run its course.
            TestBackend.await(() -> player.player != null && player.player.getCurrentMediaItem() != null
                    && TestBackend.file("media/long-night.mp4").equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        }
    }

    @Test
    public void sourceOfAGenrePlaysItsFirstEpisodeAfterTheAd() throws InterruptedException {
        // Saved before the player is built, so the source tap meets the gate with an Admob
        // interstitial configured.
        settings("{\"adMode\":1,\"rewardedAdNetwork\":\"Admob\",\"admobInterstitialId\":\"interstitial-1\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();

        player.binding.sourcesButton.performClick();
        pickGenre(player, "Science Fiction");
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Sources use playerAdController as mediaList's adapter; the wait needs it shown, with its
        // one row bound.
        TestBackend.await(() -> player.playerAdController != null && player.binding.mediaList.getAdapter() == player.playerAdController
                && player.playerAdController.getItemCount() == 1
                && (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null);

        // A free anime for a free user: the watch-to-unlock dialog (PlayerGateObserver), the ad, then its first episode.
        ((PlayerAdController.AdCallbacks) row[0]).binding.movieItem.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null);
        // Choosing to watch the ad is what lets the first episode start.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> player.player != null && player.player.getCurrentMediaItem() != null
                && TestBackend.file("anime/moon-1.m3u8").equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        // The player's title changes to the anime's title.
        assertEquals("Moon Runners", player.binding.mediaTitle.getText().toString());
    }
}
