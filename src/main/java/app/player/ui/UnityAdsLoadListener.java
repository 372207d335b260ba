/*
 * Unity Ads load listener that shows a rewarded ad as soon as one has loaded, then plays the
 * captured episode through the movie details fragment's episode handler. Loading and showing are
 * chained: the show call and its listener are created inside the load callback. A failed load is
 * ignored, so it shows no ad and plays nothing.
 */
package app.player.ui;

import com.sylario.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import episodes.Episode2;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final Episode2 item;
    public final MovieDetailsFragment.EpisodeItemHandler host;

    public UnityAdsLoadListener(final MovieDetailsFragment.EpisodeItemHandler host, final Episode2 item) {
        this.host = host;
        this.item = item;
    }

    public final void onUnityAdsAdLoaded(final String s) {
        final MovieDetailsFragment fragment = this.host.fragment;
        // The fragment's activity must be a BaseActivity or the cast throws. The placement id is
        // read from the current settings at show time, not at construction.
        UnityAds.show((BaseActivity)fragment.activity, fragment.settingsProvider.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            public final void onUnityAdsShowClick(final String s) {
            }

            // The episode plays only when the ad was watched to the end, not when skipped.
            public final void onUnityAdsShowComplete(final String s, final UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                final MovieDetailsFragment.EpisodeItemHandler host = UnityAdsLoadListener.this.host;
                final Episode2 item = UnityAdsLoadListener.this.item;
                final int d = MovieDetailsFragment.EpisodeItemHandler.adState;
                if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    host.playEpisode(item);
                }
            }

            // Show failures are ignored, so the episode does not play when the ad cannot be
            // displayed.
            public final void onUnityAdsShowFailure(final String s, final UnityAds.UnityAdsShowError unityAdsShowError, final String s2) {
            }

            public final void onUnityAdsShowStart(final String s) {
            }
        });
    }

    /**
     * A load failure is dropped here with no retry and no fallback playback.
     */
    public final void onUnityAdsFailedToLoad(final String s, final UnityAds.UnityAdsLoadError unityAdsLoadError, final String s2) {
    }
}
