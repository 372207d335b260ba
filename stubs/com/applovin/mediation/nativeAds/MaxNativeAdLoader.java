// Stand-in for the AppLovin SDK / MAX mediation (com.applovin.sdk, com.applovin.mediation): no network, no real ads.
// loadAd delivers an empty native ad view to the listener on the main Looper, or a load failure
// when AppLovinSdk.failNextLoad is set.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = AppLovinSdk.failNextLoad;
        AppLovinSdk.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
                });
            }
        });
    }

    public void destroy(MaxAd ad) {
        // Stand-in ads hold no resources, so there is nothing to release.
    }
}
