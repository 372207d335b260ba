package app.ads;

import android.content.Context;

import app.episodes.Episode;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin MAX interstitial before an episode of the player's episode list: when the ad is hidden
 * the episode opens, and the next interstitial is loaded.
 */
public final class InterstitialApplovinListener implements MaxAdListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;

    public InterstitialApplovinListener(int position, Context context, Episode episode,
                                        InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        holder.onAdDismissed(episode, position, context);
        holder.this$0.applovinInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
