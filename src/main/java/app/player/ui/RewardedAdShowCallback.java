package app.player.ui;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * Reward of an AdMob rewarded ad shown on the series screen: when the user earns it, the episode
 * of the placement plays. kind names the caller (2: the series screen's rewarded gate).
 */
public final class RewardedAdShowCallback implements OnUserEarnedRewardListener {

    public final int kind;
    public final SerieDetailsActivity activity;
    public final AdPlacement placement;
    public final MediaItem item;

    public RewardedAdShowCallback(int kind, SerieDetailsActivity activity, AdPlacement placement, MediaItem item) {
        this.kind = kind;
        this.activity = activity;
        this.placement = placement;
        this.item = item;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.playEpisode(placement, item);
    }
}
