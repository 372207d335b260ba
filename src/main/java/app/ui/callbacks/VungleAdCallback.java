/*
 * Vungle play-ad callback with an empty body for every event, including start, view, reward,
 * click, leaving the app, both end variants and error. Playback therefore runs without any
 * reaction from the app.
 */
package app.ui.callbacks;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleAdCallback implements PlayAdCallback {
  @Override
  public final void onAdEnd(String id) {

  }

  @Override
  public final void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

  }

  @Override
  public final void creativeId(String id) {

  }

  @Override
  public final void onAdClick(String id) {

  }

  @Override
  public final void onAdLeftApplication(String id) {

  }

  @Override
  public final void onAdRewarded(String id) {

  }

  @Override
  public final void onAdStart(String id) {

  }

  @Override
  public final void onAdViewed(String id) {

  }

  @Override
  public final void onError(String id, VungleException exception) {

  }
}
