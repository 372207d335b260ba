package history;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.stream.DownloadScreen;
import app.stream.MaxRewardListener;
import app.stream.RewardedFullScreenCallback;
import app.stream.UnityAdsListener;

import com.sylario.R;
import com.sylario.ui.base.RewardedAds;
import com.unity3d.ads.UnityAds;

import media.AdPlacement;

import repository.MediaRepository;

import settings.Settings;

/**
 * The "watch ads to play" button of the continue-watching row's unlock dialog (kind 2:
 * DownloadScreen.EpisodeHolder, AdPlacement): the dialog closes and a rewarded ad of the network
 * the settings name (Facebook, AppLovin, Unity, else the AdMob ad the row loaded) shows; its reward
 * resumes the entry.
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
        if (kind != 2) {
            throw new IllegalStateException("No watch-ads action for kind " + kind);
        }
        DownloadScreen.EpisodeHolder holder = (DownloadScreen.EpisodeHolder) owner;
        AdPlacement entry = (AdPlacement) item;
        DownloadScreen screen = holder.outer;
        Activity activity = (Activity) screen.context;
        Settings settings = screen.settingsManager.getSettings();
        dialog.dismiss();
        Runnable reward = () -> holder.grantReward(entry);
        String network = settings.getRewardedAdNetwork();
        if ("Facebook".equals(network)) {
            RewardedAds.showFacebook(activity, settings.getFacebookInterstitialUnitId(), reward);
        } else if (activity.getString(R.string.applovin).equals(network)) {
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
