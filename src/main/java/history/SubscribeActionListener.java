/*
 * Handles the watch-ads button of an unlock dialog: it closes the dialog and then starts a
 * rewarded ad from the network named in the settings. Each network's listener gets the holder and
 * the entry, so the reward can reach that row. The fallback uses the rewarded ad the download
 * screen already holds and grants the reward straight to the holder. SubscribeViewHolder, nested
 * here, only carries a row view and the repository.
 */
package history;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.stream.AppodealRewardListener;
import app.stream.DownloadScreen;
import app.stream.FacebookInterstitialListener;
import app.stream.MaxRewardListener;
import app.stream.RewardedFullScreenCallback;
import app.stream.RewardedVideoListener2;
import app.stream.UnityAdsListener;
import app.stream.VunglePlayListener;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.sylario.R;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import media.AdPlacement;

import repository.MediaRepository;

import settings.Settings;

/**
 * The "watch ads to play" button of the continue-watching row's unlock dialog (kind 2:
 * DownloadScreen.EpisodeHolder, AdPlacement): the dialog closes and a rewarded ad of the network
 * the settings name shows through the row's callback for that network (else the AdMob ad the row
 * loaded); its reward resumes the entry.
 */
public final class SubscribeActionListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;
    public final Dialog dialog;

    public SubscribeActionListener(int kind, Object owner, Object item, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 has an action; any other kind fails on the first click, not at construction.
        if (kind != 2) {
            throw new IllegalStateException("No watch-ads action for kind " + kind);
        }
        // The casts need owner to be an EpisodeHolder and item an AdPlacement, and the screen's
        // context must be an Activity; anything else throws ClassCastException.
        DownloadScreen.EpisodeHolder holder = (DownloadScreen.EpisodeHolder) owner;
        AdPlacement entry = (AdPlacement) item;
        DownloadScreen screen = holder.outer;
        Activity activity = (Activity) screen.context;
        Settings settings = screen.settingsManager.getSettings();
        // The dialog is closed before any ad is requested, whichever branch runs.
        dialog.dismiss();
        // The first matching name wins. The first check compares against a fixed literal and the
        // rest against string resources; a null or unmatched name falls through to the last two
        // branches.
        String network = settings.getRewardedAdNetwork();
        if ("Facebook".equals(network)) {
            InterstitialAd facebookAd = new InterstitialAd(activity, settings.getFacebookInterstitialUnitId());
            // Only a load is started here; what happens once it loads is up to the listener.
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(holder, facebookAd, entry)).build());
        } else if (activity.getString(R.string.appodeal).equals(network)) {
            // The callbacks are set before show, so this holder and entry receive the result.
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(holder, entry));
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        } else if (activity.getString(R.string.ironsource).equals(network)) {
            IronSource.setRewardedVideoListener(new RewardedVideoListener2(holder, entry));
            IronSource.showRewardedVideo(settings.getIronsourceRewardedPlacement());
        } else if (activity.getString(R.string.vungle).equals(network)) {
            Vungle.playAd(settings.getVungleRewardPlacementId(), new AdConfig(), new VunglePlayListener(holder, entry));
        } else if (activity.getString(R.string.applovin).equals(network)) {
            // The listener is set before loading. showAd runs only if isReady is already true
            // right after loadAd; otherwise this click shows nothing itself.
            screen.rewardedAdLoader.setListener(new MaxRewardListener(holder, entry));
            screen.rewardedAdLoader.loadAd();
            if (screen.rewardedAdLoader.isReady()) {
                screen.rewardedAdLoader.showAd();
            }
        } else if (activity.getString(R.string.unityads).equals(network)) {
            UnityAds.load(settings.getUnityRewardPlacementId(), new UnityAdsListener(holder, entry));
        } else if (screen.rewardedAd == null) {
            // AdMob: the ad the row loaded (RewardedAdCallback) is not there (yet).
            Toast.makeText(activity, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
        } else {
            // The callback and the reward lambda are attached to the ad the screen holds; the
            // lambda ignores the reward it is given and grants the entry through the holder.
            screen.rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(holder));
            screen.rewardedAd.show(activity, item -> holder.grantReward(entry));
        }
    }

    /**
     * A row of the plans list: its subscribe button sends the plan's subscription through the
     * repository (ActionClickListener2 kind 12).
     */
    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {

        public final MediaRepository outer;

        public SubscribeViewHolder(View itemView, MediaRepository repository) {
            super(itemView);
            this.outer = repository;
        }
    }
}
