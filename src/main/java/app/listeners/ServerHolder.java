package app.listeners;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;
import media.AdPlacement;

/**
 * The Unity rewarded ad of the anime details screen (DialogActionListener action 0): once the ad
 * has been watched to the end, the placement of the anime plays.
 */
public final class ServerHolder implements IUnityAdsShowListener {
    public final AdPlacement placement;
    public final MediaItem item;
    public final AnimeDetailsActivity activity;

    public ServerHolder(AdPlacement placement, MediaItem item, AnimeDetailsActivity activity) {
        this.placement = placement;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            activity.startPlayback(placement, item);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
}
