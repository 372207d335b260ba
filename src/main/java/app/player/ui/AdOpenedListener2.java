/*
 * Appnext ad-opened callback that branches on the kind fixed at construction; only kinds outside 0
 * to 3 change any state.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdOpened;

import app.ads.AdCounter;
import app.ads.MovieListAdapter;
import cast.CastManager;
import app.util.AppUtils;

public final class AdOpenedListener2 implements OnAdOpened {
    public final int kind;

    @Override // com.appnext.core.callbacks.OnAdOpened
    public final void adOpened() {
        int i = this.kind;
        if (i == 0) {
            int i2 = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
        } else if (i != 1) {
            if (i == 2) {
                int i3 = MovieListAdapter.MovieViewHolder.viewType;
            } else if (i != 3) {
                // Reached by any kind other than 0, 1, 2 or 3; for example, kind 5 fails all four
                // tests and resets the shared ad counter to zero.
                AppUtils.adCounter = 0;
            } else {
                int i4 = CastManager.CastSessionListener.TYPE;
            }
        } else {
            int i5 = AdCounter.ShowAdCounter.TYPE;
        }
    }

    public AdOpenedListener2(int i) {
        this.kind = i;
    }
}
