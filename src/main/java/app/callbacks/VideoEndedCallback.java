package app.callbacks;

import com.appnext.core.callbacks.OnVideoEnded;

import logging.Analytics;

/**
 * Appnext "video ended" event of a rewarded video; kind names the caller (7: the episode ad
 * controller). The reward itself is granted by the ad's closed callback, so the end is only logged.
 */
public final class VideoEndedCallback implements OnVideoEnded {

    public final int kind;

    public VideoEndedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
        Analytics.logger.info("Appnext video ended (kind " + kind + ")");
    }
}
