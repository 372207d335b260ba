package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.MediaItem;

/**
 * AdMob interstitial of the player's title gate: shows the loaded ad on the counter's activity and
 * hands the title back to the counter once the ad is dismissed. A failed load or show leaves the
 * title unplayed.
 */
public final class AdMobInterstitialCallback extends InterstitialAdLoadCallback {

    public final AdCounter.ShowAdCounter owner;
    public final MediaItem item;

    public AdMobInterstitialCallback(AdCounter.ShowAdCounter owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                owner.onAdFinished(item);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                logging.Analytics.logger.info("AdMob interstitial not shown: " + adError);
            }
        });
        // The counter's context is the player activity the gate runs in.
        interstitialAd.show((Activity) owner.adCounter.context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        logging.Analytics.logger.info("AdMob interstitial failed to load: " + loadAdError);
    }
}
