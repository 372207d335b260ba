// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no network, no real ads.
// A banner view: loadAd posts onAdLoaded to the main Looper, or onAdFailedToLoad when
// MobileAds.failNextLoad is set (the load resets it). Renders nothing itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** True once a load has succeeded. */
    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        boolean fail = MobileAds.failNextLoad;
        MobileAds.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !fail;
            if (adListener == null) {
                return;
            }
            if (fail) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No ad config.", "com.google.android.gms.ads"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
