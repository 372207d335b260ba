/*
 * Appodeal banner callback that makes the activity's banner view visible once an ad loads. Every
 * other banner event is ignored, so a failed load leaves the view's visibility unchanged.
 */
package app.ui.callbacks;

import android.view.View;

import com.appodeal.ads.BannerCallbacks;
import com.sylario.ui.base.BaseActivity;

public final class AppodealBannerListener implements BannerCallbacks {
  public final BaseActivity activity;
  @Override
  public final void onBannerClicked() {
  }

  @Override
  public final void onBannerExpired() {
  }

  @Override
  public final void onBannerFailedToLoad() {
  }

  @Override
  public final void onBannerLoaded(int i, boolean isPrecache) {
    activity.binding.appodealBannerView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onBannerShowFailed() {
  }

  @Override
  public final void onBannerShown() {
  }

  public AppodealBannerListener(BaseActivity activity) {
    this.activity = activity;
  }
}
