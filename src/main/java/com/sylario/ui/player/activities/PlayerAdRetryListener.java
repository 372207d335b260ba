/*
 * Shows a Unity ad once its load finishes. After the show completes, it resumes loading the stored
 * stream response at the stored position. Which player method resumes depends on the player
 * controller's mode.
 */
package com.sylario.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import responses.CommentsResponse;

import playback.PlayerData;

public final class PlayerAdRetryListener implements IUnityAdsLoadListener {

    public final EasyPlexMainPlayer player;
    public final CommentsResponse callback;
    public final int position;

    public PlayerAdRetryListener(EasyPlexMainPlayer player, CommentsResponse callback, int position) {
        this.player = player;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The ad unit id comes from the player's settings rather than the loaded placementId.
        UnityAds.show(player, player.settingsProvider.getSettings().getUnityAdUnitId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // getPlayerController must return a PlayerData with a non-null mode, otherwise the
                // cast or equals throws. Mode "1" goes to loadStreamInPlayer, and every other
                // value, for example "0", goes to loadStream with the same response and position.
                if (((PlayerData) player.getPlayerController()).getPlayerMode().equals("1")) {
                    player.loadStreamInPlayer(callback, position);
                } else {
                    player.loadStream(callback, position);
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }
        });
    }
}
