/*
 * Continues to an episode once the user has earned a rewarded-ad reward. The reward item itself is
 * not read. The flag given at construction picks the route: direct calls handleEpisode on the
 * owning action with the episode and its position, otherwise AdController.openEpisode opens it
 * through the action's controller.
 */
package app.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.episodes.Episode;

public final class RewardListener implements OnUserEarnedRewardListener {
  public final int position;
  public final boolean isDirect;
  public final Episode data;
  public final AdController.AdControllerAction owner;

  @Override
  public final void onUserEarnedReward(RewardItem item) {
    AdController.AdControllerAction action = this.owner;
    boolean direct = this.isDirect;
    Episode view = this.data;
    // Position is only passed on the direct route; the other route needs just the controller and
    // the episode.
    if (direct) {
      action.handleEpisode(view, position);
    } else {
      AdController.openEpisode(action.controller, view);
    }
  }


  public RewardListener(AdController.AdControllerAction owner, boolean isDirect, Episode data, int position) {
    this.owner = owner;
    this.isDirect = isDirect;
    this.data = data;
    this.position = position;
  }
}
