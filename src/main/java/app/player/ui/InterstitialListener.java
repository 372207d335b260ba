/*
 * Facebook Audience Network interstitial listener that shows the ad as soon as it has loaded. Once
 * the user dismisses the ad, it hands the stored movie item to the episode handler. Errors, clicks
 * and impressions are ignored, and handleMovie is called only from the dismiss callback.
 */
package app.player.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import series.MovieItem;

public final class InterstitialListener implements InterstitialAdListener {
    public final EpisodeItemHandler parent;
    public final InterstitialAd ad;
    public final MovieItem movie;

    @Override
    public final void onLoggingImpression(final Ad ad) {
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        // Shows the stored ad instance rather than the callback's parameter.
        this.ad.show();
    }

    @Override
    public final void onError(final Ad ad, final AdError adError) {
    }

    @Override
    public final void onAdClicked(final Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(final Ad ad) {
        parent.handleMovie(movie);
    }

    public InterstitialListener(final EpisodeItemHandler parent, final InterstitialAd ad, final MovieItem movie) {
        this.parent = parent;
        this.ad = ad;
        this.movie = movie;
    }
}
