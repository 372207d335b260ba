package app.ads;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import app.media.MediaItem;

/**
 * Appodeal interstitial of the player's title gate: shows the interstitial once it has loaded and
 * hands the title back to the counter when it closes. Failures leave the title unplayed.
 */
public final class AppodealInterstitialCallback implements InterstitialCallbacks {

    /** Appodeal's interstitial ad type bits. */
    private static final int INTERSTITIAL = 3;

    public final AdCounter.ShowAdCounter owner;
    public final MediaItem item;

    public AppodealInterstitialCallback(AdCounter.ShowAdCounter owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((Activity) owner.adCounter.context, INTERSTITIAL);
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
        owner.onAdFinished(item);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
