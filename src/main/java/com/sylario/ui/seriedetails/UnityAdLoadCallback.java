package com.sylario.ui.seriedetails;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import episodes.Episode2;

/**
 * Unity Ads rewarded ad of the episode screen: once loaded it is shown, and when the viewer has
 * watched it to the end the episode's streams load. A failed load or show plays nothing.
 */
public final class UnityAdLoadCallback implements IUnityAdsLoadListener {

    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public UnityAdLoadCallback(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    activity.loadStreams(episode);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
