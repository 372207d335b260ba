package app.listeners2;

import com.appnext.core.callbacks.OnAdClosed;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;

/**
 * Appnext rewarded video of the episode screen (MultiActionClickListener kind 5): once the ad is
 * closed, the episode's streams load, as the other networks' rewards do. Not
 * app.ads.AppnextClosedCallback, which only shares the name.
 */
public final class AppnextClosedCallback implements OnAdClosed {

    public final EpisodeDetailsActivity activity;
    public final Episode2 episode;

    public AppnextClosedCallback(EpisodeDetailsActivity activity, Episode2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdClosed() {
        activity.loadStreams(episode);
    }
}
