/*
 * Vungle load callback that ignores both the loaded placement id and any VungleException,
 * reporting nothing back.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleBannerLoadListener implements LoadAdCallback {

    @Override public final void onAdLoad(String placementReferenceId) {}

    @Override public final void onError(String placementReferenceId, VungleException exception) {}
}
