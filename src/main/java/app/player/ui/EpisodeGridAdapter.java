package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylario.R;

import episodes.Episode2;

/** An episodes grid whose rows open their episode once a rewarded ad has been watched. */
public class EpisodeGridAdapter extends AppnextHolder {

    @Override
    public AppnextHolder.AppnextAds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        return new AppnextAds(this, view);
    }

    /** A row of the grid; the rewarded-ad listeners hand the episode back here. */
    public static class AppnextAds extends AppnextHolder.AppnextAds {

        public AppnextAds(EpisodeGridAdapter adapter, View view) {
            super(adapter, view);
        }

        /** The rewarded video was completed: the episode opens. */
        public void playEpisode(Episode2 item, int position) {
            openEpisode(item, position);
        }
    }
}
