package app.player.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sylario.R;

import series.MovieItem;

/**
 * An episodes row that shows the loaded AdMob interstitial before the chosen episode, and opens
 * the episode once the ad is closed.
 */
public class EpisodeListController extends AppnextHolder {

    /** The interstitial loaded for the next episode; null once shown. */
    public InterstitialAd fullScreenAd;

    @Override
    public AppnextAds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        return new EpisodeHandler(this, view);
    }

    /** A row of the list; its episode waits behind the interstitial. */
    public static class EpisodeHandler extends AppnextHolder.AppnextAds {

        public final EpisodeListController outer;
        private MovieItem pendingItem;
        private int pendingPosition;

        public EpisodeHandler(EpisodeListController controller, View view) {
            super(controller, view);
            this.outer = controller;
        }

        /** Shows the interstitial first when one is loaded and the row is in an activity. */
        @Override
        public void openEpisode(MovieItem item, int position) {
            if (outer.fullScreenAd != null && outer.context instanceof Activity) {
                pendingItem = item;
                pendingPosition = position;
                outer.fullScreenAd.setFullScreenContentCallback(new AdDismissCallback(this));
                outer.fullScreenAd.show((Activity) outer.context);
            } else {
                super.openEpisode(item, position);
            }
        }

        /** The interstitial was closed: the episode that waited opens. */
        public void resumeAfterAd() {
            if (pendingItem != null) {
                MovieItem item = pendingItem;
                pendingItem = null;
                super.openEpisode(item, pendingPosition);
            }
        }
    }
}
