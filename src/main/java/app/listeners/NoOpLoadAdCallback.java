/*
 * Implements the Vungle load callback with empty handlers, so load success and errors for any
 * placement are ignored.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class NoOpLoadAdCallback implements LoadAdCallback {

  @Override
  public final void onAdLoad(String placementId) {
  }

  @Override
  public final void onError(String placementId, VungleException exception) {
  }
}
