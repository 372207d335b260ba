/*
 * Runs the same flow once for each of four interstitial networks. Each pass sets server settings
 * that lock playback behind an ad and name that network. It then opens the series' first episode
 * in the player, taps the second episode in the player's list and chooses to watch an ad. The test
 * waits until the player's current item is the second episode's stream and checks the shown title.
 */
package app.ads;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.settings;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import media.PlayerLinker;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The player's episode list: each network's interstitial, then the episode picked. */
@RunWith(RobolectricTestRunner.class)
public class PlayerEpisodeAdsTest {

    static {
        // Asks the shared test server for its port when the class loads and drops the value, so
        // the call is made only for its side effect.
        TestBackend.server.port();
    }

    @Test
    public void eachNetworksInterstitialOpensTheEpisodeWhenItCloses() throws InterruptedException {
        String[] networks = {
            "\"adNetwork\":\"Applovin\",\"applovinInterstitialUnitId\":\"max-1\"",
            "\"adNetwork\":\"Ironsource\",\"ironSourceInterstitialPlacement\":\"is-1\"",
            "\"adNetwork\":\"Vungle\",\"vunglePlacementId\":\"vg-1\"",
            "\"adNetwork\":\"UnityAds\",\"unityInterstitialPlacementId\":\"un-1\""};
        for (String network : networks) {
            // Each pass replaces the server settings: adUnlockPlayer turns on the ad lock, and the
            // fragment adds the network name with its unit or placement key.
            settings("{\"adUnlockPlayer\":1," + network + "}");
            EasyPlexMainPlayer player = watchAdsForSecondEpisode();
            TestBackend.await(() -> "https://media.example/night-porter/s1e2.m3u8"
                    .equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
            // The network fragment is the assertion message, so a failure names the network that
            // broke.
            assertEquals(network, "Second Night", player.binding.mediaTitle.getText().toString());
        }
    }

    /** Opens the serie's first episode, then taps the second in the player's list and watches the ad. */
    static EasyPlexMainPlayer watchAdsForSecondEpisode() throws InterruptedException {
        // Loads series 23 synchronously through the app's own API service, so the intent carries
        // the record as the server returns it.
        MediaItem serie = new AppModule().provideApiService(new AuthManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", 0))).loadMedia("23").blockingFirst();
        // PlayerLinker.create builds the play request for the first episode with its s1e1 stream,
        // taking poster, title, rating and premium flag from the loaded series.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", PlayerLinker.create(serie.getId(), null, "Main", "1", "First Night",
                        "https://media.example/night-porter/s1e1.m3u8", null, null, 1, "1", "2311", "231", "First Night",
                        "Season 1", 0, null, serie.getPremium(), 0, null, serie.getPosterPath(), null, null, null,
                        serie.getTitle(), serie.getVoteAverage(), null, null, 0))
                .putExtra("movie", serie);
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
        player.binding.episodesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The one-element array lets the lambda hand back the holder it found; position 1 is the
        // second episode in the list.
        TestBackend.await(() -> (row[0] = player.binding.episodeList.findViewHolderForAdapterPosition(1)) != null);
        InterstitialAdManager2.InterstitialAdCallbacks2 second = (InterstitialAdManager2.InterstitialAdCallbacks2) row[0];
        assertEquals("E2 : Second Night", second.binding.title.getText().toString());
        // A free user: the watch-to-unlock dialog, then the network's interstitial, then the episode.
        second.binding.title.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        return player;
    }
}
