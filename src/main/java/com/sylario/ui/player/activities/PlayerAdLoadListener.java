/*
 * Waits for a Unity Ads load, then shows the ad on the player activity. When the show completes,
 * the media item stored at construction goes to player.playMedia, so playback starts only after
 * the ad.
 */
package com.sylario.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.MediaItem;

public final class PlayerAdLoadListener implements IUnityAdsLoadListener {

    public final EasyPlexMainPlayer player;
    public final MediaItem adCallback;

    public PlayerAdLoadListener(EasyPlexMainPlayer player, MediaItem adCallback) {
        this.player = player;
        this.adCallback = adCallback;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The ad unit id is read from the player's settings, not taken from the loaded
        // placementId, and the player activity hosts the ad.
        UnityAds.show(player, player.settingsProvider.getSettings().getUnityAdUnitId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // This runs for every completion state, so the item plays whether the ad finished
                // or was skipped.
                player.playMedia(adCallback);
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }
        });
    }
}
