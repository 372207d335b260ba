package va;

import la.StreamLinkItem;

/**
 * The background job of a delete click on a saved user agent: removes the entry from the
 * repository.
 */
public final class StreamCallback implements Runnable {

    public final StreamRepository repository;
    public final StreamLinkItem item;

    public StreamCallback(StreamRepository repository, StreamLinkItem item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        repository.deleteUserAgent(item.url);
    }
}
