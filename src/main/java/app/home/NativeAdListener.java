/*
 * Native ad listener that shows each newly loaded ad in the fragment's ad container and keeps only
 * one ad alive at a time; load failures and clicks are ignored.
 */
package app.home;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Listens for native ad interactions and loading of Ad.
 */
public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * Holds the state this listener updates: nativeAd, nativeAdLoader and the binding's ad
     * container.
     */
    public final HomeFragment2 fragment;

    public NativeAdListener(HomeFragment2 fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Destroy any previously loaded native ad.
        final MaxAd previousAd = fragment.nativeAd;
        if (previousAd != null) {
            fragment.nativeAdLoader.destroy(previousAd);
        }

        fragment.nativeAd = ad; // Save ad for cleanup

        // Clearing the container first leaves exactly one ad view on screen, replacing any earlier
        // one.
        fragment.binding.nativeAdContainer.removeAllViews();
        fragment.binding.nativeAdContainer.addView(nativeAdView);
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }
}
