package callbacks;

import com.appnext.core.callbacks.OnVideoEnded;

import logging.Analytics;

/**
 * Appnext "video ended" event of a rewarded video; kind names the caller (10: the episode list's
 * player choice). The reward is granted by the ad's closed callback, so the end is only logged.
 */
public final class AppNextVideoEndedCallback implements OnVideoEnded {

    public final int kind;

    public AppNextVideoEndedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
        Analytics.logger.info("Appnext video ended (kind " + kind + ")");
    }
}
