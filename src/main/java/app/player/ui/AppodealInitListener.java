/*
 * Appodeal initialization callback; when setup finishes it reads the season view holder's adState,
 * and the reported list is not read.
 */
package app.player.ui;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {
    public final void onInitializationFinished(final List list) {
        final int d = SeasonAdapter.SeasonViewHolder.adState;
    }
}
