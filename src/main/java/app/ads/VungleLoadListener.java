/*
 * Vungle load callback with empty bodies; VunglePlayListener passes it when reloading, so that
 * reload's outcome is not observed.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {

    @Override public final void onAdLoad(String placementReferenceId) {}

    @Override public final void onError(String placementReferenceId, VungleException exception) {}
}
