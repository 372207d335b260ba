/*
 * Facebook Audience Network interstitial listener for the movie list: the stored ad is shown as
 * soon as it loads, and its dismissal starts the movie through the adapter. Error, click,
 * impression and display callbacks are empty, so a failed load never starts playback from here.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.media.MediaItem;

/**
 * Facebook interstitial listener for movie playback flows.
 */
public final class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final MovieListAdapter owner;
    public final InterstitialAd ad;
    public final MediaItem movie;

    public FacebookInterstitialListener2(MovieListAdapter owner, InterstitialAd ad, MediaItem movie) {
        this.owner = owner;
        this.ad = ad;
        this.movie = movie;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Playback goes through the adapter's static play method, with owner passed explicitly.
        MovieListAdapter.play(owner, movie);
    }
}
