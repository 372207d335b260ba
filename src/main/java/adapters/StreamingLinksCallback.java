package adapters;

import java.util.ArrayList;

import entities.EpisodeEntry;
import resolver.LinkResolver;
import streaming.StreamingAdapter;
import streams.StreamOption;
import app.links.StreamChoices;
import util.PlaybackHelper;

/**
 * Receives the streams the link resolver found for an entry of a streaming row and plays the one
 * picked (the only one, or the quality the user chose) in the built-in player.
 */
public final class StreamingLinksCallback implements LinkResolver.ActionHolder {

    public final StreamingAdapter.StreamingHolder holder;
    public final EpisodeEntry entry;

    public StreamingLinksCallback(StreamingAdapter.StreamingHolder holder, EpisodeEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamingAdapter adapter = holder.adapter;
        StreamChoices.choose(adapter.context, streams, multiple,
                index -> PlaybackHelper.openEntryLink(adapter.context, streams.get(index).url, entry, adapter.settingsManager));
    }

    @Override
    public void onError() {
        StreamChoices.failed(holder.adapter.context);
    }
}
