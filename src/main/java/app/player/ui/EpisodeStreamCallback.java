package app.player.ui;

import java.util.ArrayList;

import app.episodes.StreamItem;
import app.links.StreamChoices;
import app.util.AppUtils;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for an episode row and plays the chosen one (the
 * only stream, or the quality the user picked) in the stream player.
 */
public final class EpisodeStreamCallback implements LinkResolver.ActionHolder {

    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final StreamItem item;

    public EpisodeStreamCallback(EpisodesAdapter.EpisodeViewHolder holder, StreamItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(holder.owner.context, streams, multiple,
                index -> AppUtils.playStream(holder.owner.context, streams.get(index).url, item, holder.owner.settingsManager));
    }

    @Override
    public void onError() {
        StreamChoices.failed(holder.owner.context);
    }
}
