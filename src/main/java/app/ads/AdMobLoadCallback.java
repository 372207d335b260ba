/*
 * Receives the result of an AdMob interstitial load that was started for a movie. It keeps the
 * adapter and item so that playback can follow the ad. On success it shows the ad, then attaches
 * AdContentCallbackA, which plays the item when the ad is dismissed.
 */
package app.ads;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.MediaItem;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final MovieListAdapter host;
    public final MediaItem request;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd data = ad;
        MovieListAdapter host = this.host;

        // The cast throws unless the adapter's context is the main player activity.
        data.show((EasyPlexMainPlayer) host.context);
        data.setFullScreenContentCallback(new AdContentCallbackA(this));
    }

    public AdMobLoadCallback(MovieListAdapter host, MediaItem request) {
        this.host = host;
        this.request = request;
    }
}
