package app.ads;

import android.content.Context;

import app.episodes.Episode;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * ironSource (LevelPlay) interstitial before an episode of the player's episode list: shown once
 * ready, and the episode opens when it closes.
 */
public final class InterstitialIronSourceListener implements LevelPlayInterstitialListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;

    public InterstitialIronSourceListener(int position, Context context, Episode episode,
                                          InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(holder.this$0.settingsProvider.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        holder.onAdDismissed(episode, position, context);
    }
}
