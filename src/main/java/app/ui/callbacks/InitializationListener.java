/*
 * Appodeal initialization callback that takes no action when initialization finishes, whatever
 * list it receives.
 */
package app.ui.callbacks;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class InitializationListener implements ApdInitializationCallback {
  @Override
  public final void onInitializationFinished(List list) {
  }
}
