package app.ads;

import com.appnext.core.callbacks.OnAdClosed;

import app.media.MediaItem;

/**
 * The Appnext interstitial of a player list's gate closed: the title plays. Kind 0 is the gate of
 * {@link AdCounter} (target an {@link AdCounter.ShowAdCounter}), kind 1 the movie list's (target a
 * {@link MovieListAdapter.MovieViewHolder}).
 */
public final class AppnextCloseListener implements OnAdClosed {

    public final Object target;
    public final MediaItem item;
    public final int kind;

    public AppnextCloseListener(Object target, MediaItem item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        if (kind == 0) {
            ((AdCounter.ShowAdCounter) target).onAdFinished(item);
        } else {
            MovieListAdapter.play(((MovieListAdapter.MovieViewHolder) target).adapter, item);
        }
    }
}
