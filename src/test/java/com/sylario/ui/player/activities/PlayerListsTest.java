/*
 * Robolectric tests that play an item from EasyPlexMainPlayer's in-player lists. Each test gives
 * the ad settings, builds the player, opens the channel or movie list and picks a genre with
 * pickGenre. It then waits for the first row to be bound to the expected title and clicks it. Next
 * it taps the watch-ads button on the dialog that follows, and waits until the player's current
 * media item is that title's stream. Settings are always given before the activity is built.
 */
package com.sylario.ui.player.activities;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.settings;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.LiveTvListAdapter;
import app.ads.MovieListAdapter;

import com.sylario.R;
import com.sylario.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerListsTest {

    static {
        // Touching TestBackend.server here forces TestBackend's class initialization before the
        // first test runs.
        TestBackend.server.port();
    }

    @Test
    public void liveChannelOfAGenrePlaysAfterTheRewardedAd() throws InterruptedException {
        // Rewarded ads for links, with one rewarded unit id; no watch-to-unlock flag, unlike the
        // movie test.
        settings("{\"adsForLinks\":1,\"admobRewardedUnitId\":\"rewarded-1\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();

        player.binding.channelsButton.performClick();
        pickGenre(player, "News");
        // A lambda cannot assign a local, so this one-slot array carries the bound view holder out
        // of the await condition.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Both parts must hold: the holder may not be laid out yet, or may still show a row of the
        // list loaded before the genre was picked.
        TestBackend.await(() -> (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null
                && "City Live".contentEquals(((LiveTvListAdapter.LiveTvViewHolder) row[0]).binding.channelName.getText()));
        LiveTvListAdapter.LiveTvViewHolder channel = (LiveTvListAdapter.LiveTvViewHolder) row[0];
        assertEquals("News", player.binding.selectedChannelGenre.getText().toString());

        // A free channel for a free user: the watch-to-unlock dialog, then the ad, then the channel.
        channel.binding.channelItem.performClick();
        // Taken right after the click with no wait, so the unlock dialog must already be showing
        // by then.
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> "https://media.example/live/city.m3u8"
                .equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals("City Live", player.binding.mediaTitle.getText().toString());
    }

    @Test
    public void movieOfAGenrePlaysAfterTheInterstitial() throws InterruptedException {
        settings("{\"watchAdsToUnlock\":1,\"defaultNetworkAds\":\"Applovin\",\"interstitialNetwork\":\"Applovin\","
                + "\"applovinInterstitialUnitId\":\"max-1\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();

        player.binding.moviesButton.performClick();
        pickGenre(player, "Mystery");
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Checks the adapter in use, its size of exactly one, the title of item 0 and the bound
        // holder, in that order, so each cast and lookup runs only once the earlier parts hold.
        TestBackend.await(() -> player.movieListAdapter != null && player.binding.mediaList.getAdapter() == player.movieListAdapter
                && player.movieListAdapter.getItemCount() == 1
                && "Night Train".equals(((app.media.MediaItem) player.movieListAdapter.getItem(0)).getTitle())
                && (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null);
        MovieListAdapter.MovieViewHolder nightTrain = (MovieListAdapter.MovieViewHolder) row[0];
        nightTrain.binding.movieItem.performClick();

        // The dialog appears only after the click is handled, so the test waits for one that
        // contains the watch-ads view before tapping it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> player.player != null && player.player.getCurrentMediaItem() != null
                && "https://media.example/night-train/720.m3u8".equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
    }

    /** Waits for the genres of the list just opened and picks the one named name. */
    public static void pickGenre(EasyPlexMainPlayer player, String name) throws InterruptedException {
        // One-slot array so the await lambda can record the index it finds; -1 means the genre is
        // not listed yet.
        int[] index = {-1};
        TestBackend.await(() -> {
            // The loop does not break, so if a name is listed twice the last match wins;
            // String.valueOf turns a null item into "null" rather than failing.
            for (int i = 0; i < player.binding.genreSpinner.getCount(); i++) {
                if (name.equals(String.valueOf(player.binding.genreSpinner.getItemAtPosition(i)))) {
                    index[0] = i;
                }
            }
            return index[0] >= 0;
        });
        // If the wanted genre is already selected, no selection is made. For example, with items
        // Action and News and name News, index is 1 while selection is 0, so the list is awaited
        // and 1 is selected.
        if (index[0] != player.binding.genreSpinner.getSelectedItemPosition()) {
            // The first genre's list loads on its own; the user picks another once it shows.
            TestBackend.await(() -> player.binding.mediaList.getAdapter() != null);
            player.binding.genreSpinner.setSelection(index[0]);
        }
    }
}
