/*
 * Receives the result of a Vungle ad load and ignores both success and error, so callers never
 * learn whether the load worked.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {

    @Override
    public final void onAdLoad(String phase) {
    }

    @Override
    public final void onError(String phase, VungleException exception) {
    }
}
