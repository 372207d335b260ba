package app.ads;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import app.media.MediaItem;

/**
 * Appodeal interstitial before a movie of the player's movie list (DialogActionListener kind 7):
 * shown once loaded; the movie plays when it closes, so a failed load or show never starts it.
 */
public final class MovieAppodealListener implements InterstitialCallbacks {
    public final MovieListAdapter host;
    public final MediaItem movie;

    public MovieAppodealListener(MovieListAdapter host, MediaItem movie) {
        this.host = host;
        this.movie = movie;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((Activity) host.context, 3);
    }

    @Override public void onInterstitialFailedToLoad() {}

    @Override public void onInterstitialShown() {}

    @Override public void onInterstitialShowFailed() {}

    @Override public void onInterstitialClicked() {}

    @Override
    public void onInterstitialClosed() {
        MovieListAdapter.play(host, movie);
    }

    @Override public void onInterstitialExpired() {}
}
