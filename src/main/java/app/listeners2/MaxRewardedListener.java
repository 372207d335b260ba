/*
 * Relays an AppLovin MAX rewarded ad's outcome to an episode row's checkout state. Depending on
 * the immediate flag fixed at construction, the reward either streams the episode now or downloads
 * it. When the ad is hidden, the listener asks the dialog's rewarded ad to load again, so a later
 * show has an ad ready. Load and display failures and the video start and end callbacks do
 * nothing.
 */
package app.listeners2;

import app.episodes.Episode;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * AppLovin MAX rewarded ad of an episode row: the earned reward goes on, to the episode's servers
 * when immediate, else to its download; the next ad is loaded.
 */
public final class MaxRewardedListener implements MaxRewardedAdListener {

    public final CheckoutDialog.AdStatus holder;
    /**
     * When true the reward streams the episode through the holder; when false it downloads it
     * through the holder's dialog.
     */
    public final boolean immediate;
    public final Episode item;
    public final int position;

    public MaxRewardedListener(CheckoutDialog.AdStatus holder, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads on every hide, whether or not a reward came; the ad object belongs to the
        // dialog, not to this listener.
        holder.checkoutDialog.maxRewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // position only matters on the streaming path; the download takes just the dialog and the
        // episode.
        if (immediate) {
            holder.startStreaming(item, position);
        } else {
            CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
        }
    }
}
