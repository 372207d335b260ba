package app.player.ui;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.util.AppUtils;
import episodes.Episode2;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for an episode of the episode list and plays the
 * chosen one (the only stream, or the quality the user picked).
 */
public final class EpisodeStreamsCallback implements LinkResolver.ActionHolder {

    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final Episode2 episode;

    public EpisodeStreamsCallback(EpisodesAdapter.EpisodeViewHolder holder, Episode2 episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(holder.outer.context, streams, multiple,
                index -> AppUtils.playEpisodeStream(holder.outer.context, streams.get(index).url, episode, holder.outer.settingsManager));
    }

    @Override
    public void onError() {
        StreamChoices.failed(holder.outer.context);
    }
}
