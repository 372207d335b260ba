/*
 * Tests the player's live channel list when links are locked behind ads. For each of four default
 * networks, the picked channel must play once its interstitial is done. When the AdMob load is
 * made to fail, the player must stay on the title it was opened with. watchAdsForCityLive sets the
 * settings, opens title 20, filters channels to News, and taps City Live and then the watch-ads
 * button.
 */
package app.ads;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.settings;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The player's live channel list: the interstitial of the list's default network, then the channel. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLiveChannelAdsTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void eachDefaultNetworksInterstitialPlaysTheChannelWhenItIsDone() throws InterruptedException {
        for (String network : new String[] {"Admob", "UnityAds", "Appodeal", "Appnext"}) {
            // Only the named network can play the channel: the rewarded AdMob fallback fails to load.
            EasyPlexMainPlayer player = watchAdsForCityLive(network, !"Admob".equals(network));
            TestBackend.await(() -> "https://media.example/live/city.m3u8"
                    .equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
            assertEquals(network, "City Live", player.binding.mediaTitle.getText().toString());
            // Resets the forced failure so that it does not carry into the next network's pass.
            MobileAds.failNextLoad = false;
        }
    }

    @Test
    public void aFailedAdmobInterstitialLeavesTheChannelUnplayed() throws InterruptedException {
        EasyPlexMainPlayer player = watchAdsForCityLive("Admob", true);
        // Waits for failNextLoad to drop back to false, the sign that the failing load was
        // attempted.
        TestBackend.await(() -> !MobileAds.failNextLoad);
        // Drains the main looper so that any follow-up from the failed load has run before the
        // current item is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("https://media.example/night-train/720.m3u8",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Opens the News channels in the player, taps City Live and its "watch ads" button. */
    static EasyPlexMainPlayer watchAdsForCityLive(String network, boolean adMobFails) throws InterruptedException {
        settings("{\"adsForLinks\":1,\"defaultNetworkAds\":\"" + network + "\",\"admobInterstitialId\":\"ai-1\","
                + "\"unityPlacementId\":\"u-1\",\"appodealAppKey\":\"apd-1\",\"appnextPlacementId\":\"an-1\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        player.binding.channelsButton.performClick();
        com.sylario.ui.player.activities.PlayerListsTest.pickGenre(player, "News");
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The wait needs the first row to be bound and to show City Live, not merely some first
        // row.
        TestBackend.await(() -> (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null
                && "City Live".contentEquals(((LiveTvListAdapter.LiveTvViewHolder) row[0]).binding.channelName.getText()));
        ((LiveTvListAdapter.LiveTvViewHolder) row[0]).binding.channelItem.performClick();
        // Set after the channel tap and before the watch-ads tap, so the flag is in place for the
        // ad load that the button starts.
        MobileAds.failNextLoad = adMobFails;
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        return player;
    }
}
