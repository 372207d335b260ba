/*
 * Shows a Unity interstitial once it has loaded and continues to the episode when the ad
 * completes; a failure to load or to show only shows a toast. showAd decides what follows
 * completion: true plays the episode at the stored index through the owner, false opens it through
 * AdController.openEpisode.
 */
package app.listeners;

import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {

    public final AdController.AdControllerAction owner;
    public final boolean showAd;
    public final Episode media;
    public final int index;

    public UnityAdLoadListener(AdController.AdControllerAction owner,
                               boolean showAd,
                               Episode media,
                               int index) {
        this.owner = owner;
        this.showAd = showAd;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdController.AdControllerAction outer = this.owner;
        AdController self = outer.controller;
        // The controller context is cast to AnimeDetailsActivity, so any other context fails with
        // ClassCastException.
        AnimeDetailsActivity activity = (AnimeDetailsActivity) self.context;
        // The placement id is read from settings when the ad is shown, not taken from the loaded
        // placementId argument.
        UnityAds.show(activity, self.settingsManager.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                adNotReady();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            // Runs for any completion state, so a skipped ad continues the same way as a finished
            // one.
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                UnityAdLoadListener loadOwner = UnityAdLoadListener.this;
                boolean shown = loadOwner.showAd;
                if (shown) {
                    AdController.AdControllerAction action = loadOwner.owner;
                    Episode episode = loadOwner.media;
                    int index = loadOwner.index;
                    action.playEpisode(episode, index);
                } else {
                    AdController.openEpisode(
                            loadOwner.owner.controller, loadOwner.media);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        adNotReady();
    }

    /**
     * Shared by load and show failures; neither path starts the episode.
     */
    private void adNotReady() {
        Toast.makeText(owner.controller.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
