package playerads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import logging.Analytics;

/**
 * AdMob interstitial of the built-in player's ad gate: shows the loaded ad on the player and plays
 * the title once the ad is dismissed. A failed load or show leaves the title unplayed.
 */
public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;
    public final Movie movie;

    public AdmobInterstitialLoadCallback(EasyPlexMainPlayer player, Movie movie) {
        this.player = player;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                player.playMedia(movie);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Analytics.logger.info("AdMob interstitial not shown: " + adError);
            }
        });
        interstitialAd.show(player);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Analytics.logger.info("AdMob interstitial failed to load: " + loadAdError);
    }
}
