package app.ads;

import android.app.Activity;
import android.content.Context;

import app.episodes.Episode;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads interstitial before an episode of the player's episode list: shown once loaded, and
 * the episode opens when it completes.
 */
public final class InterstitialUnityListener implements IUnityAdsLoadListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;

    public InterstitialUnityListener(int position, Context context, Episode episode,
                                     InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show((Activity) context, placementId, new IUnityAdsShowListener() {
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
                holder.onAdDismissed(episode, position, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
