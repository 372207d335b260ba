/*
 * Listens to one Facebook Audience Network interstitial. As soon as the ad loads, it is shown.
 * When the user closes it, the flag immediate chooses between the row's grantReward for the
 * episode at position and AdController.openEpisode on the row's controller. An error only shows a
 * short toast, and the display, click and impression events do nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sylario.R;

import app.episodes.Episode;

/**
 * Facebook interstitial standing for a rewarded ad on an anime episode row: shown once loaded;
 * its dismissal grants the reward (streaming) when immediate, else opens the episode.
 */
public final class FacebookRewardListener implements InterstitialAdListener {

    public final AdController.AdControllerAction holder;
    public final InterstitialAd interstitialAd;
    public final boolean immediate;
    public final Episode item;
    public final int position;

    public FacebookRewardListener(AdController.AdControllerAction holder, InterstitialAd interstitialAd, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal moves the flow on, so an ad that never loads or fails never grants the
        // reward or opens the episode.
        if (immediate) {
            holder.grantReward(item, position);
        } else {
            AdController.openEpisode(holder.controller, item);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Toast.makeText(holder.controller.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
