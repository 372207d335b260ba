/*
 * Plays a Vungle ad once it has loaded, using the ad unit id from the player's settings and a
 * default AdConfig. When the single-argument onAdEnd callback fires, it resumes loading the stored
 * stream response at the stored position. As in the Unity Ads retry path, the player controller's
 * mode decides which load method runs.
 */
package com.sylario.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import responses.CommentsResponse;

import playback.PlayerData;

public final class VunglePlayAdListener implements LoadAdCallback {

    public final EasyPlexMainPlayer player;
    public final CommentsResponse callback;
    public final int position;

    public VunglePlayAdListener(EasyPlexMainPlayer player, CommentsResponse callback, int position) {
        this.player = player;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onAdLoad(String id) {
        // The ad unit id comes from settings instead of the id passed to onAdLoad.
        Vungle.playAd(player.settingsProvider.getSettings().getVungleAdUnitId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String id) {

            }

            @Override
            public void onAdEnd(String id) {
                // The controller must be a PlayerData with a non-null mode, or this line throws.
                // Mode "1" calls loadStreamInPlayer, and any other value calls loadStream.
                if (((PlayerData) player.getPlayerController()).getPlayerMode().equals("1")) {
                    player.loadStreamInPlayer(callback, position);
                } else {
                    player.loadStream(callback, position);
                }
            }

            // Of the two onAdEnd overloads, only the single-argument one above resumes the stream.
            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

            }

            @Override
            public void onAdClick(String id) {

            }

            @Override
            public void onAdRewarded(String id) {

            }

            @Override
            public void onAdLeftApplication(String id) {

            }

            @Override
            public void creativeId(String id) {

            }

            @Override
            public void onAdViewed(String id) {

            }

            @Override
            public void onError(String id, VungleException exception) {

            }

        });
    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }

}
