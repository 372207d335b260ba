package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylario.R;

import app.listeners.ActionClickListener;
import app.player.ui.AppnextHolder;
import app.player.ui.EpisodeFragment;
import episodes.Episode2;
import repository.MediaRepository;

/**
 * The row of the latest episodes: a tap plays the episode like any episode row, and a tap on its
 * title opens the serie it belongs to (ActionClickListener kind 5, through {@link #repository}).
 */
public class LatestEpisodesAdapter extends EpisodeFragment {

    public MediaRepository repository;

    @Override
    public AppnextHolder.AppnextAds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        return new EpisodeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(AppnextHolder.AppnextAds holder, int position) {
        super.onBindViewHolder(holder, position);
        // The home hands its repository over with the row's other services (HomeListObserver).
        repository = tracker;
        Episode2 episode = items.get(position);
        holder.title.setOnClickListener(new ActionClickListener(5, holder, episode));
    }

    /** One episode of the row; {@link #outer} is the row, whose repository fetches the serie. */
    public static class EpisodeViewHolder extends EpisodeFragment.EpisodeHandler {
        public final LatestEpisodesAdapter outer;

        public EpisodeViewHolder(LatestEpisodesAdapter adapter, View view) {
            super(adapter, view);
            this.outer = adapter;
        }
    }
}
