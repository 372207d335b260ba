/*
 * Appnext ad-click callback whose only work is a switch on the kind chosen at construction.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdClicked;

import cast.CastManager;
import app.ads.MovieListAdapter;
import app.ads.AdCounter;
import util.AdTracker;

public final class AppnextClickListener implements OnAdClicked {
    public final int kind;

    public AppnextClickListener(final int kind) {
        this.kind = kind;
    }

    public final void adClicked() {
        final int kind = this.kind;
        // Kind 0 reads the season view holder's adState, 1 the show-ad counter's, 2 the movie view
        // holder's and 3 the cast session listener's. Any other value, negative ones included,
        // reads AdTracker.adState, and each branch returns straight after its read.
        switch (kind) {
            case 0: {
                final int d = SeasonAdapter.SeasonViewHolder.adState;
                return;
            }
            case 1: {
                final int d2 = AdCounter.ShowAdCounter.adState;
                return;
            }
            case 2: {
                final int d3 = MovieListAdapter.MovieViewHolder.adState;
                return;
            }
            case 3: {
                final int d4 = CastManager.CastSessionListener.adState;
                return;
            }
            default: {
                final int b = AdTracker.adState;
                return;
            }
        }
    }
}
