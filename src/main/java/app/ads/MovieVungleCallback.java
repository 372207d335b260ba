package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import logging.Analytics;

/**
 * The Vungle interstitial the player's movie list preloads: Vungle keeps the loaded ad for the
 * next play; a failed load is logged.
 */
public final class MovieVungleCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {
        Analytics.logger.log("Vungle ad loaded: %s", id);
    }

    @Override
    public void onError(String id, VungleException exception) {
        Analytics.logger.log("Vungle ad failed: %s", id);
    }
}
