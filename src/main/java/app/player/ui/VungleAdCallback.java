/*
 * Continues to an episode after a Vungle ad finishes and queues the next ad. Only the
 * three-argument onAdEnd acts. It opens the stored item at its position on the owning Appnext ads
 * holder, then starts loading a fresh ad for the Vungle placement id from the holder's settings.
 * All other callbacks, including onError, do nothing.
 */
package app.player.ui;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import series.MovieItem;

public final class VungleAdCallback implements PlayAdCallback {

    public final AppnextHolder.AppnextAds owner;
    public final MovieItem item;
    public final int position;

    public VungleAdCallback(AppnextHolder.AppnextAds owner, MovieItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdStart(String phase) {
    }

    @Override
    public final void onAdEnd(String phase) {

    }

    @Override
    public final void onAdEnd(String symbol, boolean status, boolean reward) {
        MovieItem item = this.item;
        int position = this.position;
        AppnextHolder.AppnextAds appnextAds = this.owner;
        // The episode opens before the reload starts, so the user moves on whether or not the next
        // load succeeds. The VungleLoadCallback passed in ignores the load's outcome.
        appnextAds.openEpisode(item, position);
        Vungle.loadAd(appnextAds.outer.settingsProvider.getSettings().getVunglePlacementId(), new VungleLoadCallback());
    }

    @Override
    public final void onAdRewarded(String symbol) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {
    }

    @Override
    public final void creativeId(String placementId) {
    }
}
