/*
 * Handles an ad-open callback by reading the static state field of
 * MovieDetailsFragment.EpisodeItemHandler into a local, with no other effect.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {
    @Override // com.appnext.core.callbacks.OnAdOpened
    public final void adOpened() {
        int state = MovieDetailsFragment.EpisodeItemHandler.state;
    }
}
