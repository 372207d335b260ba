/*
 * Load callback for an AdMob interstitial that is shown before a MediaItem plays. When the ad
 * loads, it shows the ad on the controller's activity and attaches an AdFullScreenCallback, which
 * later reads owner and state back to play the item.
 */
package app.ads;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.media.MediaItem;

public final class AdmobLoadCallback extends InterstitialAdLoadCallback {

    public final PlayerAdController owner;

    public final MediaItem state;

    public AdmobLoadCallback(PlayerAdController owner, MediaItem item) {
        super();
        this.owner = owner;
        this.state = item;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show((EasyPlexMainPlayer) owner.activity);
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    /**
     * A failed load runs nothing, so the item is not played through this path.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
