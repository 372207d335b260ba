package app.cast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Appnext rewarded video that gates a title of the cast list: when it closes, the item opens by
 * its type.
 */
public final class CastClosedListener implements OnAdClosed {

    public final CastManager.CastSessionListener listener;
    public final RewardedVideo rewardedVideo;
    public final String type;
    public final MediaItem media;

    public CastClosedListener(CastManager.CastSessionListener listener, RewardedVideo rewardedVideo, String type, MediaItem media) {
        this.listener = listener;
        this.rewardedVideo = rewardedVideo;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        CastRewards.open(listener, type, media);
    }
}
