/*
 * Appodeal interstitial callbacks tied to one episode. A finished load shows the interstitial on
 * the player activity, and a close passes the stored episode, position and context to the owner's
 * onAdDismissed. Load failure, show failure, expiry, shown and click events do nothing, so only a
 * close moves things on.
 */
package app.ads;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.Episode;

public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 owner;
    public final Context context;
    public final Episode item;
    public final int position;

    public AppodealInterstitialCallbacks(final int position, final Context context, final Episode item, final InterstitialAdManager2
            .InterstitialAdCallbacks2 owner) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The context is cast to EasyPlexMainPlayer, so any other context type throws
        // ClassCastException when the ad loads.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    /**
     * A failed load never reaches onAdDismissed, so the episode is left waiting.
     */
    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        owner.onAdDismissed(this.item, this.position, this.context);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
