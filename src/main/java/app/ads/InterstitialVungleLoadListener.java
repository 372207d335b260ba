package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback of the Vungle interstitial shown before an episode of the player's episode list;
 * the play callback ({@link VunglePlayListener2}) does the work, so a load result
 * needs no action.
 */
public final class InterstitialVungleLoadListener implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
