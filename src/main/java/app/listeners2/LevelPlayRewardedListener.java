/*
 * Relays a LevelPlay rewarded-video reward to an episode row's checkout state. The constructor
 * fixes which episode, which row position, and whether the reward means streaming now or
 * downloading. Of all the callbacks only onAdRewarded acts. Availability changes, opening, a
 * failed show, clicks and closing change nothing, so a failed ad leaves the row as it was.
 */
package app.listeners2;

import app.episodes.Episode;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * ironSource (LevelPlay) rewarded video of an episode row: only the reward goes on, to the
 * episode's servers when immediate, else to its download.
 */
public final class LevelPlayRewardedListener implements LevelPlayRewardedVideoListener {

    public final CheckoutDialog.AdStatus holder;
    /**
     * When true the reward streams the episode through the holder; when false it downloads it
     * through the holder's dialog.
     */
    public final boolean immediate;
    public final Episode item;
    /**
     * Row position handed to startStreaming; the download path does not use it.
     */
    public final int position;

    public LevelPlayRewardedListener(CheckoutDialog.AdStatus holder, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The flag is final, so each reward this listener receives takes the same branch.
        if (immediate) {
            holder.startStreaming(item, position);
        } else {
            CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
        }
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
