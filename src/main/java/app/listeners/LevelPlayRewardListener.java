/*
 * Receives rewarded-video events from the ironSource LevelPlay SDK and acts only on the reward
 * event; every other callback has an empty body. When the reward arrives, the flag given at
 * construction decides the route. Either the owning action gets the episode and index, or the
 * owning controller is told through a static method with the episode alone.
 */
package app.listeners;

import app.episodes.Episode;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final AdController.AdControllerAction owner;
    public final boolean rewarded;
    public final Episode item;
    public final int index;

    public LevelPlayRewardListener( AdController.AdControllerAction owner , boolean rewarded , Episode item, int index) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // RewardedAdClickListener passes its immediate flag in as this value; index is used only
        // on this branch.
        if (rewarded) {
            owner.onRewardEarned( item , index );
        } else {
            AdController.onEpisodeRewarded( owner.owner, item );
        }
    }

    @Override
    public final void onAdClicked(Placement placement , AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

}
