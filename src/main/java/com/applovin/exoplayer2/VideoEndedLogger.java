package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

import logging.Analytics;

/**
 * The app's merged Appnext callbacks that capture nothing; kind picks the branch.
 * 8: a rewarded video ended (the reward is handled by its closed callback).
 */
public final class VideoEndedLogger implements OnVideoEnded {

    public final int kind;

    public VideoEndedLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
        Analytics.logger.info("Appnext video ended (kind " + kind + ")");
    }
}
