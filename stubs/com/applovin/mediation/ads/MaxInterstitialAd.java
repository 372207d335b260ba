// Stand-in for the AppLovin SDK / MAX mediation (com.applovin.sdk, com.applovin.mediation): no network, no real ads.
// loadAd marks the ad ready at once (unless AppLovinSdk.failNextLoad is set); callbacks are
// posted to the main Looper and go to the listener set at that time. showAd runs displayed, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = AppLovinSdk.failNextLoad;
        AppLovinSdk.failNextLoad = false;
        if (fail) {
            post(() -> {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
            });
            return;
        }
        MaxAd ad = new MaxAd() {
        };
        loadedAd = ad;
        post(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd() {
                }, new MaxError() {
                });
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
