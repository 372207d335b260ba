package app.cast;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import logging.Analytics;

/**
 * Load events of the Vungle ad that gates a cast: the ad is played right after the load request,
 * so a load only gets logged; CastPlayCallback acts on the play.
 */
public final class CastLoadCallback implements LoadAdCallback {

    public CastLoadCallback() {
    }

    @Override
    public void onAdLoad(String id) {
        Analytics.logger.info("Vungle ad loaded for cast: " + id);
    }

    @Override
    public void onError(String id, VungleException exception) {
        Analytics.logger.info("Vungle ad failed to load for cast: " + id);
    }
}
