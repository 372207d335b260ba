/*
 * Unlocks an episode once a rewarded AppLovin MAX video finishes playing. Every callback except
 * onRewardedVideoCompleted is empty, so a failed load or an ad closed early opens nothing. On
 * completion it follows the mode fixed at construction: it either opens the episode through the
 * checkout dialog or opens its streams at the stored position.
 */
package app.listeners2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.episodes.Episode;

public final class RewardedAdListener implements MaxRewardedAdListener
{
    public final CheckoutDialog.AdStatus adStatus;
    public final boolean streamMode;
    public final Episode episode;
    public final int position;

    public RewardedAdListener(CheckoutDialog.AdStatus adStatus, boolean flag, Episode episode, int i)
    {
        this.adStatus = adStatus;
        streamMode = flag;
        this.episode = episode;
        position = i;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad)
    {
        // A new ad is requested first, whichever branch runs, so the next rewarded view has one
        // loading.
        adStatus.checkoutDialog.maxRewardedAd.loadAd();
        if (!streamMode) {
            CheckoutDialog.openEpisode(adStatus.checkoutDialog, episode);
        } else {
            adStatus.openStreams(episode, position);
        }
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }


}
