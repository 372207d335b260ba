/*
 * Vungle play callback that passes the stored item to owner.onAdFinished when the three-argument
 * onAdEnd fires, whatever the completed and isCTAClicked flags say.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;

public final class VunglePlayCallback implements PlayAdCallback {

    public final AdCounter.ShowAdCounter owner;

    public final MediaItem state;

    public VunglePlayCallback(AdCounter.ShowAdCounter owner, MediaItem state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void creativeId(String id) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        owner.onAdFinished(state);
    }

    /**
     * This one-argument onAdEnd is empty, so only the three-argument overload moves playback on.
     */
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    /**
     * Errors do not call onAdFinished, so a failed ad leaves the item waiting.
     */
    @Override
    public void onError(String id, VungleException cause) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }
}
