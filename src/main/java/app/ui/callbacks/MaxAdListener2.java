/*
 * AppLovin MAX ad view listener whose callbacks all have empty bodies. Load, display, click,
 * expand, collapse, hide and failure events for the ad view are accepted and ignored.
 */
package app.ui.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxAdListener2 implements MaxAdViewAdListener {
  @Override
  public final void onAdClicked(MaxAd ad) {
  }

  @Override
  public final void onAdCollapsed(MaxAd ad) {
  }

  @Override
  public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
  }

  @Override
  public final void onAdDisplayed(MaxAd ad) {
  }

  @Override
  public final void onAdExpanded(MaxAd ad) {
  }

  @Override
  public final void onAdHidden(MaxAd ad) {
  }

  @Override
  public final void onAdLoadFailed(String unit, MaxError error) {
  }

  @Override
  public final void onAdLoaded(MaxAd ad) {
  }
}
