package playerads;

import com.appnext.core.callbacks.OnAdClosed;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.Movie;

/**
 * Appnext interstitial of the built-in player's ad gate: plays the title on the player once the ad
 * closes. kind is the creator's case number, kept as given.
 */
public final class AppnextClosedCallback implements OnAdClosed {

    public final EasyPlexMainPlayer player;
    public final Movie movie;
    public final int kind;

    public AppnextClosedCallback(EasyPlexMainPlayer player, Movie movie, int kind) {
        this.player = player;
        this.movie = movie;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        player.playMedia(movie);
    }
}
