package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import app.media.MediaItem;

/**
 * The Appodeal interstitial of the player's ad gate: shown on the player as soon as it loads, and
 * the media plays once it is closed. A failed load or show leaves the media unplayed.
 */
public final class PlayerAppodealCallbacks implements InterstitialCallbacks {

    public final PlayerAdController owner;
    public final MediaItem media;

    public PlayerAppodealCallbacks(PlayerAdController owner, MediaItem media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show(owner.player, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        owner.playItem(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
