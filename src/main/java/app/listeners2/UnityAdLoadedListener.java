/*
 * Shows a Unity rewarded ad as soon as it has loaded for an episode row. When the viewing ends
 * complete, it passes the episode on through the row's checkout state, streaming it now or
 * downloading it according to the immediate flag fixed at construction. A load failure and a show
 * failure both end in the same not-ready toast. The show listener is an anonymous inner class that
 * reads this listener's fields.
 */
package app.listeners2;

import android.app.Activity;
import android.widget.Toast;

import app.episodes.Episode;

import com.sylario.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity rewarded ad of an episode row: shown once loaded; a completed show goes on, to the
 * episode's servers when immediate, else to its download.
 */
public final class UnityAdLoadedListener implements IUnityAdsLoadListener {

    /**
     * Its dialog supplies both the context for showing the ad and the target of a download.
     */
    public final CheckoutDialog.AdStatus holder;
    public final boolean immediate;
    public final Episode item;
    public final int position;

    public UnityAdLoadedListener(CheckoutDialog.AdStatus holder, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // UnityAds.show takes an Activity, so the dialog's context must be one here, or the cast
        // throws.
        UnityAds.show((Activity) holder.checkoutDialog.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
                adNotReady();
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                // Only a COMPLETED show counts; any other completion state ends here without
                // streaming or downloading.
                if (state != UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    return;
                }
                if (immediate) {
                    holder.startStreaming(item, position);
                } else {
                    CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        adNotReady();
    }

    /**
     * Shared by the load and show failures; the toast is built on the dialog's context.
     */
    private void adNotReady() {
        Toast.makeText(holder.checkoutDialog.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
