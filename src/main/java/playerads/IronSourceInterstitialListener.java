package playerads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;
import logging.Analytics;

/**
 * IronSource (LevelPlay) interstitial of the built-in player's ad gate: shows the ad under the
 * placement from the settings once it is ready, and plays the title on the player once the ad
 * closes. A failed load or show leaves the title unplayed.
 */
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {

    public final EasyPlexMainPlayer player;
    public final Movie movie;

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, Movie movie) {
        this.player = player;
        this.movie = movie;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronSourcePlacement());
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        Analytics.logger.info("IronSource interstitial failed to load: " + error);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        Analytics.logger.info("IronSource interstitial not shown: " + error);
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        player.playMedia(movie);
    }
}
