/*
 * Puts each newly loaded native ad into the anime details screen's ad container. It keeps the
 * current ad on the activity so the next load can destroy it first. Clicks and load failures are
 * ignored.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.sylario.ui.animes.AnimeDetailsActivity;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final AnimeDetailsActivity activity;

    public NativeAdLoadListener(final AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
        // Release the previously shown ad before replacing it.
        if (activity.maxNativeAd != null) {
            activity.nativeAdLoader.destroy(activity.maxNativeAd);
        }

        // Stored on the activity so the next successful load can destroy this ad in turn.
        activity.maxNativeAd = maxAd;

        // Clearing first leaves exactly one ad view in the container, even after repeated loads.
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(nativeAdView);

    }

    @Override
    public void onNativeAdLoadFailed(final String s, final MaxError maxError) {
    }
}
