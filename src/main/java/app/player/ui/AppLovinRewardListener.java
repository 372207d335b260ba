/*
 * Rewarded-ad callback for AppLovin MAX that starts playback of one episode after the ad's video
 * completes. The episode and its grid position are fixed at construction and passed unchanged to
 * the grid adapter's playEpisode. Every other ad event, including load and display failures, is
 * ignored, so nothing plays if the video never finishes.
 */
package app.player.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.Episode2;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final Episode2 item;
    public final int position;
    public final EpisodeGridAdapter.AppnextAds host;

    public AppLovinRewardListener(final EpisodeGridAdapter.AppnextAds host, final Episode2 item, final int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    public final void onAdClicked(final MaxAd maxAd) {
    }

    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    public final void onAdDisplayed(final MaxAd maxAd) {
    }

    public final void onAdHidden(final MaxAd maxAd) {
    }

    public final void onAdLoadFailed(final String s, final MaxError maxError) {
    }

    public final void onAdLoaded(final MaxAd maxAd) {
    }

    public final void onRewardedVideoCompleted(final MaxAd maxAd) {
        // Playback is tied to video completion, not to onUserRewarded, which stays empty.
        this.host.playEpisode(this.item, this.position);
    }

    public final void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
    }
}
