package playerads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import logging.Analytics;

/**
 * Facebook interstitial of the built-in player's ad gate: shows the ad once it has loaded, and
 * plays the title on the player once the ad is dismissed. A failed load leaves the title unplayed.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final EasyPlexMainPlayer player;
    public final InterstitialAd ad;
    public final Movie movie;

    public FacebookInterstitialListener(EasyPlexMainPlayer player, InterstitialAd ad, Movie movie) {
        this.player = player;
        this.ad = ad;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad shown) {
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        player.playMedia(movie);
    }

    @Override
    public void onError(Ad failed, AdError adError) {
        Analytics.logger.info("Facebook interstitial failed: " + adError);
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad logged) {
    }
}
