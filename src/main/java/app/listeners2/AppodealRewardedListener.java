/*
 * Carries an episode row and its choice between streaming and downloading through the Appodeal
 * rewarded-video callbacks. Only onRewardedVideoFinished acts, through the row's holder to stream
 * or the row's list to download.
 */
package app.listeners2;

import app.episodes.Episode;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Appodeal rewarded video of an episode row: only a finished video goes on, to the episode's
 * servers when immediate, else to its download.
 */
public final class AppodealRewardedListener implements RewardedVideoCallbacks {

    public final CheckoutDialog.AdStatus holder;
    /**
     * True sends the reward to the row's servers with the row position; false sends it to the
     * list's download picker, where position is unused.
     */
    public final boolean immediate;
    public final Episode item;
    public final int position;

    public AppodealRewardedListener(CheckoutDialog.AdStatus holder, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        if (immediate) {
            holder.startStreaming(item, position);
        } else {
            // Shows a toast instead of a server picker when the episode has no entries.
            CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
        }
    }

    /**
     * Closing does nothing here; whether the episode goes on rests on onRewardedVideoFinished
     * alone.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
