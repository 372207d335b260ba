/*
 * Receives the Appodeal initialization-finished notification and ignores the reported list.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class InitializationCallback implements ApdInitializationCallback {

  @Override
  public final void onInitializationFinished(List list) {
  }
}
