package app.adcallbacks;

import com.appnext.core.callbacks.OnAdClosed;

import app.ads.PlayerAdController;
import app.media.MediaItem;

/**
 * Appnext close event of the player's source list: once the interstitial closes, the ad is counted
 * and the chosen media plays.
 */
public final class AdClosedCallback implements OnAdClosed {

    public final PlayerAdController owner;
    public final MediaItem media;
    public final int kind;

    public AdClosedCallback(PlayerAdController owner, MediaItem media, int kind) {
        this.owner = owner;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        owner.onAdDone(media);
    }
}
