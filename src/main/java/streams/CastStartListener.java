package streams;

import java.util.ArrayList;

import app.links.StreamChoices;
import app.links.StreamLink;
import episodelist.EpisodeListFragment;
import resolver.LinkResolver;

/**
 * Receives the streams resolved for a link of the links list (download options on): the only
 * stream, or the quality the user picks, plays in the built-in player.
 */
public final class CastStartListener implements LinkResolver.ActionHolder {

    public final EpisodeListFragment.EpisodeAdapter holder;
    public final StreamLink link;

    public CastStartListener(EpisodeListFragment.EpisodeAdapter holder, StreamLink link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(holder.outer.context, streams, multiple,
                index -> EpisodeListFragment.EpisodeAdapter.playLink(holder, link, streams.get(index).url));
    }

    @Override
    public void onError() {
        StreamChoices.failed(holder.outer.context);
    }
}
