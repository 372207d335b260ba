package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.base.RewardedAds;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;
import settings.Settings;

/**
 * "Watch ads to play" of an unlock dialog; kind picks the branch.
 * 5: an episode's screen (owner the screen, item the episode, type its media type): the dialog
 * closes, a rewarded ad of the configured network runs, and the episode plays once it is watched.
 */
public final class WatchAdsListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final String type;
    public final Dialog dialog;
    public final int kind;

    public WatchAdsListener(Object owner, Object item, String type, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.type = type;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 5) {
            throw new IllegalStateException("No watch-ads action for kind " + kind);
        }
        EpisodeDetailsActivity activity = (EpisodeDetailsActivity) owner;
        Episode2 episode = (Episode2) item;
        Settings settings = activity.settingsManager.getSettings();
        dialog.dismiss();
        Runnable reward = () -> activity.playEpisode(episode);
        if ("Facebook".equals(settings.getRewardedAdNetwork())) {
            RewardedAds.showFacebook(activity, settings.getFacebookInterstitialUnitId(), reward);
        } else {
            RewardedAds.showAdmob(activity, settings.getAdmobRewardedUnitId(), reward);
        }
    }
}
