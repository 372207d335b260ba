/*
 * Receives Appnext ad-loaded notifications and branches on the kind fixed at construction. Kind 0
 * reads the view type from AdController.AdControllerAction, and any other kind reads it from
 * EpisodesAdapter.EpisodeViewHolder.
 */
package app.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.player.ui.EpisodesAdapter;

public final class AppnextAdLoadedCallback implements OnAdLoaded {
  public final int kind;

  public AppnextAdLoadedCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    switch (kind) {
      case 0:
        int viewType = AdController.AdControllerAction.VIEW_TYPE;
        break;
      default:
        int holderViewType = EpisodesAdapter.EpisodeViewHolder.VIEW_TYPE;
        break;
    }
  }
}
