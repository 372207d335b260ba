package playerads;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.Movie;
import logging.Analytics;

/**
 * Vungle ad of the built-in player's ad gate: plays the title on the player once the ad ends. A
 * failed ad leaves the title unplayed.
 */
public final class VunglePlayCallback implements PlayAdCallback {

    public final EasyPlexMainPlayer player;
    public final Movie movie;

    public VunglePlayCallback(EasyPlexMainPlayer player, Movie movie) {
        this.player = player;
        this.movie = movie;
    }

    @Override
    public void creativeId(String id) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String id) {
        player.playMedia(movie);
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onError(String id, VungleException cause) {
        Analytics.logger.info("Vungle ad failed: " + cause);
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }
}
