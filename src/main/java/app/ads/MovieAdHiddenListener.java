/*
 * AppLovin interstitial listener that plays a movie through MovieListAdapter.play once the ad is
 * hidden, then loads the next interstitial on the same adapter; all other events are ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.media.MediaItem;

public final class MovieAdHiddenListener implements MaxAdListener {

    public final MediaItem movie;
    public final MovieListAdapter.MovieViewHolder viewHolder;

    public MovieAdHiddenListener(MovieListAdapter.MovieViewHolder viewHolder, MediaItem movie) {
        this.viewHolder = viewHolder;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Playback starts before the reload, and the reload needs the adapter's maxInterstitial,
        // which is created only when AppLovin is the chosen network.
        MovieListAdapter.play(viewHolder.adapter, movie);
        viewHolder.adapter.maxInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
