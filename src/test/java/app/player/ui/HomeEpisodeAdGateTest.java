package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;

import com.appnext.base.Appnext;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.Settings;

/**
 * The home's latest-episodes row (MovieDetailsFragment): a free user under "watch ads to play"
 * taps an episode, then "watch ads" in the unlock dialog (ClickHandlerThree 0); the network the
 * settings name shows its rewarded ad through the row's own callback, then the episode plays.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEpisodeAdGateTest {

    static {
        TestBackend.server.port();
    }

    /** Opens the home under the network, taps the first episode and its "watch ads" button. */
    private static BaseActivity watchAdsOf(String network) throws InterruptedException {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(new Gson().fromJson(
                "{\"watchAdsToPlay\":1,\"rewardedAdNetwork\":\"" + network + "\"}", Settings.class));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = home.binding.episodesRecycler.findViewHolderForAdapterPosition(0)) != null);
        // ClickRouter 4: a free episode, ads to play, not a subscriber → the unlock dialog.
        card[0].itemView.performClick();
        // An AdMob ad (the dialog's fallback network) would fail: only the named network can play it.
        MobileAds.failNextLoad = true;
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        return activity;
    }

    /** The rewarded ad ran: the episode's streams came and it plays in the built-in player. */
    private static void episodePlays(BaseActivity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(EasyPlexMainPlayer.class.getName(), next[0].getComponent().getClassName());
        MobileAds.failNextLoad = false;
    }

    @Test
    public void applovinCompletedVideoPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("Applovin")); // RewardedAdCompletionListener
    }

    @Test
    public void ironsourceRewardPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("Ironsource")); // IronSourceRewardListener2
    }

    @Test
    public void unityAdLoadedThenShownPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("UnityAds")); // UnityAdsLoadListener
    }

    @Test
    public void appodealFinishedVideoPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("Appodeal")); // RewardedVideoFinishListener
    }

    @Test
    public void vungleAdEndPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("Vungle")); // VungleAdCallback2
    }

    @Test
    public void facebookInterstitialDismissedPlaysTheEpisode() throws InterruptedException {
        episodePlays(watchAdsOf("Facebook")); // InterstitialListener
    }

    @Test
    public void appnextClosedPlaysTheEpisodeAndItsErrorIsToastedWithNothingPlayed() throws InterruptedException {
        episodePlays(watchAdsOf("Appnext"));

        Appnext.failNextLoad = true;
        BaseActivity activity = watchAdsOf("Appnext");
        ShadowLooper.idleMainLooper();
        // AdErrorToast: the SDK's message, and the episode stays unplayed.
        assertEquals("No Ads", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        MobileAds.failNextLoad = false;
    }
}
