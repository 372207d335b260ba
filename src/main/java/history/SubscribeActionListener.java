package history;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stream.DownloadScreen;

import com.sylario.ui.base.RewardedAds;

import media.AdPlacement;

import repository.MediaRepository;

import settings.Settings;

/**
 * The "watch ads to play" button of the continue-watching row's unlock dialog (kind 2:
 * DownloadScreen.EpisodeHolder, AdPlacement): the dialog closes and a rewarded ad of the network
 * the settings name (Facebook, else AdMob) shows; its reward resumes the entry.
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
        if ("Facebook".equals(settings.getRewardedAdNetwork())) {
            RewardedAds.showFacebook(activity, settings.getFacebookInterstitialUnitId(), reward);
        } else {
            RewardedAds.showAdmob(activity, settings.getAdmobRewardedUnitId(), reward);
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
