/*
 * Vungle play-ad callback that continues to the episode once an ad ends. It holds the list
 * position, the MovieItem, the episode view holder and a type string, all set at construction.
 * Only the three-argument onAdEnd has a body; every other callback is empty, so ad errors do not
 * continue playback.
 */
package app.player.ui;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import series.MovieItem;

public final class PlayAdEndCallback implements PlayAdCallback {

        public final EpisodesAdapter.EpisodeViewHolder callback;
        public final int position;
        public final MovieItem item;
        public final String type;


    public PlayAdEndCallback(int position,MovieItem item, EpisodesAdapter.EpisodeViewHolder callback, String type) {
        this.callback = callback;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdEnd(String placementId) {

    }

    /**
     * Runs whether or not the ad was completed or its call to action clicked. Type serie opens the
     * episode at the stored position; any other type loads the episode details. Both casts require
     * the item to be an episodes.Episode2.
     */
    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

        if (type.equals("serie")) {
            callback.onEpisodeClicked((episodes.Episode2) item,position);
        }  else {

            callback.loadEpisodeDetails((episodes.Episode2) item);
        }

    }

    @Override
    public final void onAdClick(String placementId) {

    }

    @Override
    public final void onAdRewarded(String placementId) {

    }

    @Override
    public final void onAdLeftApplication(String placementId) {

    }

    @Override
    public final void onError(String placementId, VungleException exception) {

    }

    @Override
    public final void onAdStart(String placementId) {

    }

    @Override
    public final void onAdViewed(String placementId) {

    }

    @Override
    public final void creativeId(String placementId) {

    }
}
