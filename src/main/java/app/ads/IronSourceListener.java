/*
 * Shows an ironSource LevelPlay interstitial before an episode opens, then opens the episode once
 * the ad closes. onAdReady shows the placement read from the settings of the holder's outer
 * object. onAdClosed passes the episode, position and context captured at construction to
 * openEpisode. The remaining callbacks are empty, so load or show failures open nothing from here.
 */
package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.episodes.Episode;

public final class IronSourceListener implements LevelPlayInterstitialListener {
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;
    public final Episode item;
    public final int position;
    public final Context context;


    @Override
    public void onAdReady(AdInfo adInfo) {
        final InterstitialAdManager2.InterstitialAdCallbacks2 holder_ = holder;
        // The placement is read from settings at ready time rather than at construction, so a
        // setting changed while the ad loads is the one used.
        IronSource.showInterstitial(holder_.outer.settingsProvider.getSettings().getIronSourcePlacement());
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
        // Runs only on close, so the episode opens after the ad, not before it.
        holder.openEpisode(item, position, context);
    }


    public IronSourceListener(int position, Context context, Episode item, InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
}
