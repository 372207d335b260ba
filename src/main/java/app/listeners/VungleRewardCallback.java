/*
 * On the full ad-end callback, plays or rewards the stored episode through its owner. It then
 * requests the next ad for the rewarded placement id read from the owner's settings, using a load
 * callback that ignores the outcome.
 */
package app.listeners;

import android.widget.Toast;

import com.sylario.R;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.episodes.Episode;

/**
 * Vungle counterpart of RewardedAdListener. Only the three-argument onAdEnd rewards; onError tells
 * the user the ad is not ready.
 */
public final class VungleRewardCallback implements PlayAdCallback {

  /**
   * These fields match RewardedAdListener's: the action owner, the branch flag, the episode and
   * its position.
   */
  public final AdController.AdControllerAction owner;
  public final boolean showReward;
  public final Episode ad;
  public final int position;

  public VungleRewardCallback(AdController.AdControllerAction owner, boolean showReward, Episode ad, int position) {
    super();
    this.owner = owner;
    this.showReward = showReward;
    this.ad = ad;
    this.position = position;
  }

  @Override
  public void creativeId(String creativeId) {}

  @Override
  public void onAdStart(String id) {}

  @Override
  public void onAdEnd(String placementReferenceId) {}

  @Override
  public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {
    // Neither completed nor isCtaClicked is read, so every call of this overload plays or rewards
    // the episode.
    if (showReward) {
      owner.playEpisode(this.ad, position);
    } else {
      AdController.rewardEpisodeById(owner.controller, this.ad);
    }

    Vungle.loadAd(owner.controller.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
  }

  @Override
  public void onAdClick(String id) {}

  @Override
  public void onAdRewarded(String id) {}

  @Override
  public void onAdLeftApplication(String id) {}

  @Override
  public void onAdViewed(String id) {}

  @Override
  public void onError(String id, VungleException exception) {
    // No new ad is requested on error, unlike the ad-end path.
    Toast.makeText(owner.controller.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
  }
}
