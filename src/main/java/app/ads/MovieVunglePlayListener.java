package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;

/**
 * Vungle ad before a movie of the player's movie list (DialogActionListener kind 7): the movie
 * plays once the ad has ended; an ad that fails leaves it unplayed, as the other networks do.
 */
public final class MovieVunglePlayListener implements PlayAdCallback {
    public final MovieListAdapter.MovieViewHolder viewHolder;
    public final MediaItem movie;

    public MovieVunglePlayListener(MovieListAdapter.MovieViewHolder viewHolder, MediaItem movie) {
        this.viewHolder = viewHolder;
        this.movie = movie;
    }

    @Override public void onAdEnd(String placementReferenceId) {}

    @Override public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        MovieListAdapter.play(viewHolder.adapter, movie);
    }

    @Override public void onAdStart(String placementReferenceId) {}

    @Override public void onAdLeftApplication(String placementReferenceId) {}

    @Override public void onAdRewarded(String placementId) {}

    @Override public void onAdClick(String placementId) {}

    @Override public void onAdViewed(String placementId) {}

    @Override public void onError(String placementId, VungleException exception) {}

    @Override public void creativeId(String creativeId) {}
}
