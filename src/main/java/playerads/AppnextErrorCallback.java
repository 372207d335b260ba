package playerads;

import com.appnext.core.callbacks.OnAdError;

import logging.Analytics;

/**
 * Appnext error event of the built-in player's ad gate; kind names the caller (0: the player).
 * Like the app's other Appnext error listeners it leaves the title unplayed; the error is logged.
 */
public final class AppnextErrorCallback implements OnAdError {

    public final int kind;

    public AppnextErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adError(String error) {
        Analytics.logger.info("Appnext ad error (kind " + kind + "): " + error);
    }
}
