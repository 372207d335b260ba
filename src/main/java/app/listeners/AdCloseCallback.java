/*
 * Runs when an ad closes and opens an episode in one of two ways: when refresh is set it reopens
 * the stored item at its stored position through the owner action; otherwise it opens the item
 * through AdController's static opener, with the owner's outer object.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import app.episodes.Episode;

public final class AdCloseCallback implements OnAdClosed {
    public final AdController.AdControllerAction owner;
    public final boolean refresh;
    public final Episode item;
    public final int position;

    public AdCloseCallback(final AdController.AdControllerAction owner,
                           final boolean refresh,
                           final Episode item,
                           final int position) {
        this.owner = owner;
        this.refresh = refresh;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        // The choice is fixed when the callback is built, so one instance always takes the same
        // path.
        if (refresh) {
            owner.openEpisodeAt(item, position);
        } else {
            AdController.openEpisode(owner.outer, item);
        }
    }

}
