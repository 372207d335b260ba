/*
 * Implements the Vungle load-ad callback with both methods empty, so a loaded ad and a load error
 * are both ignored.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class AdController2 implements LoadAdCallback {


    @Override
    public final void onAdLoad(String placementId) {

    }

    @Override
    public final void onError(String placementId, VungleException exception) {

    }


}
