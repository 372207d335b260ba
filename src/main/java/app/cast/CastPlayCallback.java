package app.cast;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Vungle rewarded play that gates a cast: once the ad grants its reward, the item opens by its
 * type ("anime", "movie", "serie" or "streaming") through the cast list's session listener.
 * Errors and ads left early open nothing.
 */
public final class CastPlayCallback implements PlayAdCallback {

    public final MediaItem media;
    public final CastManager.CastSessionListener listener;
    public final String type;

    public CastPlayCallback(MediaItem media, CastManager.CastSessionListener listener, String type) {
        this.media = media;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAdRewarded(String id) {
        CastRewards.open(listener, type, media);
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
