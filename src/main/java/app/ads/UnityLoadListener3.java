/*
 * Shows a Unity Ads placement before a movie plays, and starts the movie when the ad finishes.
 * After a successful load, it shows the placement id from the adapter's settings over the
 * adapter's context. An anonymous show listener calls MovieListAdapter.play with the stored
 * adapter and item when the show completes. Load and show failures do nothing, so only a completed
 * show starts playback here.
 */
package app.ads;

import android.app.Activity;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;

public final class UnityLoadListener3 implements IUnityAdsLoadListener {
    public final MovieListAdapter host;
    public final MediaItem request;

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        final MovieListAdapter host = this.host;
        final Activity ctx = (EasyPlexMainPlayer) host.context;
        // The placementId passed to this callback is not used; the show uses the id read from
        // settings.
        UnityAds.show(ctx, host.settingsProvider.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Runs whatever completion state is passed. The qualified this reaches the outer
                // listener's fields from inside the anonymous class.
                MovieListAdapter.play(UnityLoadListener3.this.host, UnityLoadListener3.this.request);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    public UnityLoadListener3(MovieListAdapter host, MediaItem request) {
        this.host = host;
        this.request = request;
    }
}
