/*
 * Audience Network interstitial listener for one episode. Once loaded, it shows the ad it holds.
 * When that ad is dismissed, it passes the episode, position and context to the owner's
 * onAdDismissed.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.Episode;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 owner;

    public final InterstitialAd ad;
    public final Episode item;
    public final int position;
    public final Context context;

    public FacebookInterstitialListener(InterstitialAdManager2.InterstitialAdCallbacks2 owner, InterstitialAd ad,
                                        Episode item, int position, Context context) {
        this.owner = owner;
        this.ad = ad;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.onAdDismissed(this.item, this.position, this.context);
    }

    /**
     * Errors are ignored, so a failed ad never reaches onAdDismissed.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad held in the field, not the Ad argument passed to the callback.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
