package com.applovin.exoplayer2;

import com.applovin.sdk.AppLovinSdk;
import com.appnext.core.callbacks.OnVideoEnded;
import com.applovin.sdk.AppLovinSdkConfiguration;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Analytics;

/**
 * The app's merged callbacks that capture nothing; kind picks the branch.
 * 5: AppLovin finished initialising. 6: a background query failed. 9: an Appnext rewarded video
 * ended (the reward is handled by its closed callback).
 */
public final class LoggingCallbacks implements AppLovinSdk.SdkInitializationListener, Consumer<Throwable>, OnVideoEnded {

    public final int kind;

    public LoggingCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Analytics.logger.info("AppLovin initialised");
    }

    @Override
    public void accept(Throwable error) {
        Analytics.logger.info("Query failed: " + error);
    }

    @Override
    public void videoEnded() {
        Analytics.logger.info("Appnext video ended (kind " + kind + ")");
    }
}
