/*
 * Starts playback on a serie's details screen when a Vungle ad grants its reward, handing the
 * activity the placement and media item fixed at construction. It acts like the ironSource
 * listener of the same screen. All other play callbacks, errors and ad ends among them, are empty
 * and start nothing.
 */
package app.listeners2;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * Vungle rewarded ad shown before an episode of a serie plays: once the user is rewarded the
 * episode plays.
 */
public final class VunglePlayCallback implements PlayAdCallback {
    /**
     * Passed straight back to startPlayback; never read here.
     */
    public final AdPlacement placement;
    public final MediaItem item;
    public final SerieDetailsActivity activity;

    public VunglePlayCallback(AdPlacement placement, MediaItem item, SerieDetailsActivity activity) {
        this.placement = placement;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onAdRewarded(String id) {
        // The ad id is ignored: any rewarded ad played with this callback starts the same item.
        activity.startPlayback(placement, item);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void onAdViewed(String id) {
    }
}
