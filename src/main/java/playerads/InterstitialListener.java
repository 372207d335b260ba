package playerads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import logging.Analytics;

/**
 * AppLovin MAX interstitial of the built-in player's ad gate: plays the title on the player once
 * the ad is hidden. A failed load or display leaves the title unplayed.
 */
public final class InterstitialListener implements MaxAdListener {

    public final EasyPlexMainPlayer player;
    public final Movie movie;

    public InterstitialListener(EasyPlexMainPlayer player, Movie movie) {
        this.player = player;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Analytics.logger.info("MAX interstitial failed to load: " + error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Analytics.logger.info("MAX interstitial not shown: " + error);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        player.playMedia(movie);
    }
}
