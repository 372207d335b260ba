/*
 * Unity Ads load listener that, once an ad loads, shows the interstitial and plays the held
 * episode through the host when the show completes. A failed load or failed show does nothing, so
 * the episode is not played on those paths.
 */
package app.ads;

import android.content.Context;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 listenerHost;
    public final Context context;
    public final Episode adUnit;
    public final int requestId;

    public UnityAdLoadListener(int requestId,
                               Context context,
                               Episode adUnit,
                               InterstitialAdManager2.InterstitialAdCallbacks2 host) {
        this.listenerHost = host;
        this.context = context;
        this.adUnit = adUnit;
        this.requestId = requestId;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Shows with the placement id from the host owner's settings rather than the placementId
        // argument, and the context must be an EasyPlexMainPlayer for the cast.
        UnityAds.show((EasyPlexMainPlayer) context, listenerHost.owner.settingsProvider.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Playback runs on completion whatever the completion state, passing back the
                // stored episode, request id and context.
                listenerHost.playEpisode(adUnit, requestId, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

}
