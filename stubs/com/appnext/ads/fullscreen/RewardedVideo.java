// Stand-in for the Appnext SDK (com.appnext): no network, no real ads.
// loadAd marks the ad loaded at once (unless Appnext.failNextLoad is set); callbacks are posted to
// the main Looper and go to the callbacks set at that time. showAd runs opened, video ended, closed.
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo {
    private final String placementId;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    /**
     * This callback is stored but never invoked, because nothing is drawn for a user to tap; the
     * Appnext SDK calls it when the ad is clicked.
     */
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        this.onVideoEnded = callback;
    }

    public void loadAd() {
        boolean fail = Appnext.failNextLoad;
        Appnext.failNextLoad = false;
        loaded = !fail;
        post(() -> {
            if (fail) {
                if (onAdError != null) {
                    onAdError.adError("No Ads");
                }
            } else if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.VIDEO);
            }
        });
    }

    public void showAd() {
        boolean ready = loaded;
        loaded = false;
        post(() -> {
            if (!ready) {
                if (onAdError != null) {
                    onAdError.adError("Ad not ready");
                }
                return;
            }
            if (onAdOpened != null) {
                onAdOpened.adOpened();
            }
            if (onVideoEnded != null) {
                onVideoEnded.videoEnded();
            }
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
