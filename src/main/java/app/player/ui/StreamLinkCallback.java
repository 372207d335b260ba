package app.player.ui;

import android.content.Context;

import java.util.ArrayList;

import app.episodes.StreamItem;
import app.links.StreamChoices;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for a stream item and plays the chosen one (the
 * only stream, or the quality the user picked) through its handler.
 */
public final class StreamLinkCallback implements LinkResolver.ActionHolder {

    /** Where the picked stream goes: the row or screen that asked for the links. */
    public interface Handler {
        void playStream(int position, StreamItem item, String url);
    }

    public final Context context;
    public final Handler handler;
    public final StreamItem item;

    public StreamLinkCallback(Context context, Handler handler, StreamItem item) {
        this.context = context;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(context, streams, multiple, index -> handler.playStream(0, item, streams.get(index).url));
    }

    @Override
    public void onError() {
        StreamChoices.failed(context);
    }
}
