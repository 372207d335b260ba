/*
 * Loads an episode's streams on the episode details screen once a Vungle ad grants its reward. It
 * calls the activity's loadStreams with the episode given at construction. Every other play
 * callback, including both forms of the ad's end, does nothing.
 */
package app.listeners2;

import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import episodes.Episode2;

/**
 * Vungle rewarded play of the episode screen: once the ad grants its reward, the episode's streams
 * load. Errors and ads left early play nothing.
 */
public final class VungleAdPlayCallback implements PlayAdCallback {

    /**
     * The screen whose loadStreams the reward calls.
     */
    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public VungleAdPlayCallback(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
        // The episode is the one fixed at construction, whatever ad id arrives.
        activity.loadStreams(episode);
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void onAdViewed(String id) {
    }
}
