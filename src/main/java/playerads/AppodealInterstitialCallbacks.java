package playerads;

import com.appodeal.ads.InterstitialCallbacks;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import logging.Analytics;

/**
 * Appodeal interstitial of the built-in player's ad gate: plays the title on the player once the
 * ad closes. A failed load or show leaves the title unplayed.
 */
public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    public final EasyPlexMainPlayer player;
    public final Movie movie;

    public AppodealInterstitialCallbacks(EasyPlexMainPlayer player, Movie movie) {
        this.player = player;
        this.movie = movie;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
        Analytics.logger.info("Appodeal interstitial failed to load");
    }

    @Override
    public void onInterstitialShowFailed() {
        Analytics.logger.info("Appodeal interstitial not shown");
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        player.playMedia(movie);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
