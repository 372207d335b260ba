/*
 * Listens to an AppLovin MAX rewarded ad and acts only when its video completes. It then either
 * plays the stored episode at the stored position through the owner or rewards that episode by id
 * through the owner's controller. Afterwards it asks the controller's rewarded ad to load again,
 * and every other callback does nothing.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.episodes.Episode;

public final class RewardedAdListener implements MaxRewardedAdListener {

  public final AdController.AdControllerAction owner;
  public final boolean showReward;
  public final Episode ad;
  public final int position;

  public RewardedAdListener(
      AdController.AdControllerAction owner, boolean showReward, Episode ad, int position) {
    this.owner = owner;
    this.showReward = showReward;
    this.ad = ad;
    this.position = position;
  }

  @Override
  public void onAdLoaded(MaxAd ad) {}

  @Override
  public void onAdDisplayed(MaxAd ad) {}

  @Override
  public void onAdHidden(MaxAd ad) {}

  @Override
  public void onAdClicked(MaxAd ad) {}

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {}

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

  @Override
  public void onRewardedVideoStarted(MaxAd ad) {}

  @Override
  public void onRewardedVideoCompleted(MaxAd ad) {
    // When showReward is true the episode is played; when false it is rewarded by id instead.
    if (showReward) {
      owner.playEpisode(this.ad, position);
    } else {
      AdController.rewardEpisodeById(owner.controller, this.ad);
    }
    // The reload runs after either branch, so a new ad is requested whichever path was taken.
    owner.controller.maxRewardedAd.loadAd();
  }

  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {}
}
