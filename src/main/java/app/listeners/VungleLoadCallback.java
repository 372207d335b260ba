/*
 * Ignores both the load result and load errors; VungleRewardCallback passes it when requesting the
 * next rewarded ad.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {

  @Override
  public void onAdLoad(String id) {}

  @Override
  public void onError(String id, VungleException cause) {}
}
