package streams;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.links.StreamLink;
import episodelist.EpisodeListFragment;
import resolver.LinkResolver;

/**
 * Receives the streams resolved for a link of the links list (download options off): the only
 * stream, or the quality the user picks, is downloaded.
 */
public final class CastEndListener implements LinkResolver.ActionHolder {

    /** The links list, which downloads the chosen stream. */
    public final EpisodeListFragment.EpisodeAdapter callback;
    public final StreamLink link;

    public CastEndListener(EpisodeListFragment.EpisodeAdapter callback, StreamLink link) {
        this.callback = callback;
        this.link = link;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(callback.outer.context, streams, multiple,
                index -> callback.onStreamSelected(link, streams.get(index).url));
    }

    @Override
    public void onError() {
        StreamChoices.failed(callback.outer.context);
    }
}
