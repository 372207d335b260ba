/*
 * Receives Vungle ad load results and ignores both success and error, so a load started with this
 * callback has no follow-up.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback2 implements LoadAdCallback {
    public final void onAdLoad(String str) {

    }

    public final void onError(String str, VungleException vungleException) {

    }
}
