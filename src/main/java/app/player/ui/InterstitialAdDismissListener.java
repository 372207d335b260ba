/*
 * Shows an interstitial as soon as it loads and, once the user closes it, resumes the pending
 * action by calling onDismissed with the stored item and position. Only the load and dismiss
 * callbacks act; load errors and the other events do nothing here.
 */
package app.player.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import series.MovieItem;

public final class InterstitialAdDismissListener implements InterstitialAdListener {
    public final AppnextHolder.AppnextAds listener;
    public final InterstitialAd ad;
    public final MovieItem item;
    public final int position;

    @Override
    public final void onAdLoaded(Ad it) {
        // Because show() is called from onAdLoaded, it only ever runs on an ad that has finished
        // loading.
        this.ad.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad it) {
        this.listener.onDismissed(this.item, this.position);
    }

    @Override
    public final void onError(Ad ad, AdError error)  {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public InterstitialAdDismissListener(AppnextHolder.AppnextAds listener, InterstitialAd ad, MovieItem item, int position) {
        this.listener = listener;
        this.ad = ad;
        this.item = item;
        this.position = position;
    }
}
