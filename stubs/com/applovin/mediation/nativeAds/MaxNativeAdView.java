// Stand-in for the AppLovin SDK / MAX mediation (com.applovin.sdk, com.applovin.mediation): no network, no real ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
