/*
 * Receives the result of an AdMob interstitial load that was started for a live-TV channel. On
 * success it shows the ad over the adapter's context, then attaches AdMobContentCallback, which
 * calls playLiveTv with the stored adapter and item once the ad is dismissed.
 */
package app.ads;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.MediaItem;

public final class AdMobLoadCallbackAlt extends InterstitialAdLoadCallback {
    public final LiveTvListAdapter host;
    public final MediaItem request;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd data = ad;
        LiveTvListAdapter host = this.host;


        // host.context must be the main player activity, or the cast throws ClassCastException.
        data.show((EasyPlexMainPlayer) host.context);
        data.setFullScreenContentCallback(new AdMobContentCallback(this));
    }

    public AdMobLoadCallbackAlt(LiveTvListAdapter host, MediaItem request) {
        this.host = host;
        this.request = request;
    }
}
