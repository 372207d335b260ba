/*
 * Vungle playback callback that acts only when an ad ends through the three-argument onAdEnd: it
 * hands the movie to the controller's onAdDone and then starts the next Vungle load. The
 * single-argument onAdEnd, onError and every other callback are empty, so a playback error never
 * reaches onAdDone here.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;

public final class VunglePlayListener implements PlayAdCallback {
    public final PlayerAdController.AdCallbacks wrapper;
    public final MediaItem movie;

    public VunglePlayListener(PlayerAdController.AdCallbacks wrapper, MediaItem movie) {
        this.wrapper = wrapper;
        this.movie = movie;
    }

    @Override public final void onAdEnd(String placementReferenceId) {}

    @Override public final void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        wrapper.controller.onAdDone(movie);
        // The id is read from settings at each ad end, and the load's result is discarded by
        // VungleLoadListener.
        Vungle.loadAd(wrapper.controller.settingsProvider.settings().getVungleAppId(), new VungleLoadListener());
    }

    @Override public final void onAdStart(String placementReferenceId) {}

    @Override public final void onAdLeftApplication(String placementReferenceId) {}

    @Override public final void onAdRewarded(String placementId) {}

    @Override public final void onAdClick(String placementId) {}

    @Override public final void onAdViewed(String placementId) {}

    @Override public final void onError(String placementId, VungleException exception) {}

    @Override public final void creativeId(String creativeId) {}
}
