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
            settings("{\"adsForLinks\":1,\"defaultNetworkAds\":\"" + network + "\",\"admobInterstitialId\":\"ai-1\","
                    + "\"unityPlacementId\":\"u-1\",\"appodealAppKey\":\"apd-1\",\"appnextPlacementId\":\"an-1\"}");
            // Only the named network can play the channel: the rewarded AdMob fallback fails to load.
            MobileAds.failNextLoad = !"Admob".equals(network);
            EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
            player.binding.channelsButton.performClick();
            com.sylario.ui.player.activities.PlayerListsTest.pickGenre(player, "News");
            RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
            TestBackend.await(() -> (row[0] = player.binding.mediaList.findViewHolderForAdapterPosition(0)) != null);
            ((LiveTvListAdapter.LiveTvViewHolder) row[0]).binding.channelItem.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();

            TestBackend.await(() -> "https://media.example/live/city.m3u8"
                    .equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
            assertEquals(network, "City Live", player.binding.mediaTitle.getText().toString());
            MobileAds.failNextLoad = false;
        }
    }
}
