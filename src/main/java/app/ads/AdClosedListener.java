package app.ads;

import com.appnext.core.callbacks.OnAdClosed;

import app.media.MediaItem;

/**
 * Helper class. Plays the live channel once the Appnext ad is closed.
 */
public final class AdClosedListener implements OnAdClosed {

    public final LiveTvListAdapter.LiveTvViewHolder viewHolder;
    public final MediaItem movie;

    public AdClosedListener(LiveTvListAdapter.LiveTvViewHolder viewHolder, MediaItem movie) {
        this.viewHolder = viewHolder;
        this.movie = movie;
    }

    /**
     * Closing the Appnext ad starts the channel through the holder's owning adapter.
     */
    @Override
    public void onAdClosed() {
        LiveTvListAdapter.playLiveTv(viewHolder.adapter, movie);
    }
}
