/*
 * IronSource LevelPlay banner listener that makes the activity's banner layout visible when an ad
 * loads; clicks, failures and screen events are ignored.
 */
package app.ui.callbacks;

import android.view.View;

import com.sylario.ui.base.BaseActivity;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public final class IronSourceBannerListener implements LevelPlayBannerListener {
  public final BaseActivity activity;

  @Override
  public final void onAdClicked(AdInfo adInfo) {
  }

  @Override
  public final void onAdLeftApplication(AdInfo adInfo) {
    // When the user leaves the app through the ad, the listener is removed from the banner layout.
    // Later banner events, including onAdLoaded, then no longer reach this object.
    BaseActivity a = activity;
    a.ironSourceBannerLayout.removeBannerListener();
  }

  @Override
  public final void onAdLoadFailed(IronSourceError error) {
  }

  @Override
  public final void onAdLoaded(AdInfo adInfo) {
    BaseActivity a = activity;
    a.ironSourceBannerLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAdScreenDismissed(AdInfo adInfo) {
  }

  @Override
  public final void onAdScreenPresented(AdInfo adInfo) {
  }

  public IronSourceBannerListener(BaseActivity activity) {
    this.activity = activity;
  }
}
