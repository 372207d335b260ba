package app.player.ui;

import android.app.Activity;
import android.view.View;

import series.MovieItem;

/**
 * A row of the home's latest-episodes list that shows the loaded interstitial before the
 * episode's streams are fetched; the ad listeners hand the episode back here.
 */
public class EpisodeItemHandler extends MovieDetailsFragment.EpisodeItemHandler {

    private MovieItem pendingEpisode;

    public EpisodeItemHandler(MovieDetailsFragment fragment, View view) {
        super(fragment, view);
    }

    /** Shows the interstitial first when one is loaded, else fetches the episode's streams. */
    public void showAdThenPlay(MovieItem episode) {
        if (fragment.interstitialAd != null && fragment.context instanceof Activity) {
            pendingEpisode = episode;
            fragment.interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(this));
            fragment.interstitialAd.show((Activity) fragment.context);
        } else {
            handleMovie(episode);
        }
    }

    /** The ad before the episode ended or was closed: the episode's streams are fetched. */
    public void handleMovie(MovieItem episode) {
        playEpisode(episode);
    }

    /** The interstitial was closed: the episode that waited is played. */
    public void onAdDismissed() {
        if (pendingEpisode != null) {
            MovieItem episode = pendingEpisode;
            pendingEpisode = null;
            handleMovie(episode);
        }
    }
}
