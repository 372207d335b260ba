package app.cast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Facebook interstitial that gates a title of the cast list: shown as soon as it loads; when it
 * is dismissed the item opens by its type. A load error opens nothing.
 */
public final class CastInterstitialDismiss implements InterstitialAdListener {

    public final CastManager.CastSessionListener listener;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final MediaItem media;

    public CastInterstitialDismiss(CastManager.CastSessionListener listener, InterstitialAd interstitialAd, String type, MediaItem media) {
        this.listener = listener;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        CastRewards.open(listener, type, media);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
