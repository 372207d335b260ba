package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.TestBackend;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.Settings;

/**
 * The home's continue-watching row (DownloadScreen): a free user under "watch ads to unlock" taps
 * an entry, then "watch ads" (SubscribeActionListener 2); the network the settings name shows its
 * rewarded ad through the row's own callback, whose reward resumes the entry (its servers).
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingAdNetworksTest {

    static {
        TestBackend.server.port();
    }

    /** The home with a watched movie in the row under the network: the row's entry. */
    private static RecyclerView.ViewHolder entry(String network) throws InterruptedException {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(new Gson().fromJson(
                "{\"watchAdsToUnlock\":1,\"rewardedAdNetwork\":\"" + network + "\"}", Settings.class));
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                .insert(new HistoryEntry(20, "Night Train", "movie"));
        RecyclerView.ViewHolder entry = ContinueWatchingGateTest.firstEntry();
        ShadowLooper.idleMainLooper();
        return entry;
    }

    /** Taps the entry, then "watch ads" in its unlock dialog; the reward offers the entry's two servers. */
    private static void watchAdsResumes(RecyclerView.ViewHolder entry) throws InterruptedException {
        entry.itemView.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != unlock);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    private static DownloadScreen row(RecyclerView.ViewHolder entry) {
        return ((DownloadScreen.EpisodeHolder) entry).screen;
    }

    /**
     * The entry resumes through the named network's ad (an AdMob load, the dialog's fallback
     * network, would fail: only the named network can resume it).
     */
    private static RecyclerView.ViewHolder resumesThrough(String network) throws InterruptedException {
        RecyclerView.ViewHolder entry = entry(network);
        MobileAds.failNextLoad = true;
        watchAdsResumes(entry);
        MobileAds.failNextLoad = false;
        return entry;
    }

    @Test
    public void applovinCompletedVideoResumesTheEntryAndLoadsTheNextAd() throws InterruptedException {
        assertTrue(row(resumesThrough("Applovin")).rewardedAdLoader.isReady()); // MaxRewardListener
    }

    @Test
    public void eachOtherNetworksRewardResumesTheEntry() throws InterruptedException {
        resumesThrough("UnityAds"); // UnityAdsListener
        resumesThrough("Appodeal"); // AppodealRewardListener
        resumesThrough("Ironsource"); // RewardedVideoListener2
        resumesThrough("Vungle"); // VunglePlayListener
        resumesThrough("Facebook"); // FacebookInterstitialListener
    }

    @Test
    public void admobAdTheRowLoadedResumesTheEntryThenTheNextOneIsLoaded() throws InterruptedException {
        RecyclerView.ViewHolder entry = entry("Admob");
        RewardedAd loaded = row(entry).rewardedAd; // RewardedAdCallback
        assertNotNull(loaded);
        watchAdsResumes(entry);
        // RewardedFullScreenCallback: the shown ad is dropped once dismissed and the next one loads.
        TestBackend.await(() -> row(entry).rewardedAd != null && row(entry).rewardedAd != loaded);
    }

    @Test
    public void admobAdNotLoadedTellsTheUserAndNothingResumes() throws InterruptedException {
        MobileAds.failNextLoad = true;
        RecyclerView.ViewHolder entry = entry("Admob");
        assertNull(row(entry).rewardedAd);
        entry.itemView.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rewards_ads_not_ready), ShadowToast.getTextOfLatestToast());
        assertSame(unlock, ShadowDialog.getLatestDialog());
    }
}
