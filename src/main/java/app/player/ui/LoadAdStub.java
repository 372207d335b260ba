/*
 * Vungle load-ad callback with both methods empty; successful loads and load errors are ignored.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class LoadAdStub implements LoadAdCallback {


    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {

    }


}
