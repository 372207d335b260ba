/*
 * Opens the gated cast-list item once Appodeal reports that the rewarded video finished, by
 * passing the stored listener, type and media to CastRewards.open, which throws for a type it does
 * not know. Every other callback is empty.
 */
package app.cast;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Appodeal rewarded video that gates a title of the cast list: a finished video opens the item by
 * its type.
 */
public final class CastAppodealListener implements RewardedVideoCallbacks {

    public final MediaItem media;
    public final CastManager.CastSessionListener listener;
    public final String type;

    public CastAppodealListener(MediaItem media, CastManager.CastSessionListener listener, String type) {
        this.media = media;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        CastRewards.open(listener, type, media);
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    /**
     * A close opens nothing, even when finished is true; the item opens only from
     * onRewardedVideoFinished, whose amount and name are ignored.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }
}
