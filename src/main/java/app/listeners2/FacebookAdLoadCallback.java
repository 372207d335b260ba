package app.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * Facebook interstitial of the series screen: shows the ad as soon as it loads and plays the
 * episode of the placement when it is dismissed. A load error plays nothing.
 */
public final class FacebookAdLoadCallback implements InterstitialAdListener {

    public final SerieDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final AdPlacement placement;
    public final MediaItem item;

    public FacebookAdLoadCallback(SerieDetailsActivity activity, InterstitialAd interstitialAd, AdPlacement placement, MediaItem item) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.placement = placement;
        this.item = item;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.playEpisode(placement, item);
    }
}
