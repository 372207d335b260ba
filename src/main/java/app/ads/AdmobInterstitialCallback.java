/*
 * Load callback for an AdMob interstitial that is tied to one episode, its position and its
 * context. When the ad loads, it shows the ad on the player activity and attaches an
 * AdmobDismissCallback built with this object, so the stored values go with it to the dismiss
 * handling.
 */
package app.ads;

import android.content.Context;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.episodes.Episode;

public final class AdmobInterstitialCallback extends InterstitialAdLoadCallback {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 owner;
    public final Context context;
    public final Episode item;
    public final int position;

    public AdmobInterstitialCallback(final int position, final Context context, final Episode item, final InterstitialAdManager2
            .InterstitialAdCallbacks2 owner) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The context is cast to EasyPlexMainPlayer, so any other context type throws
        // ClassCastException here.
        interstitialAd.show((EasyPlexMainPlayer) context);
        interstitialAd.setFullScreenContentCallback(new AdmobDismissCallback(this));
    }

    /**
     * A failed load does nothing, so the episode is never passed on from here.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
