/*
 * Appnext ad-loaded callback whose behaviour depends only on the kind given at construction;
 * neither the ad id string nor the creative type passed in is read.
 */
package app.player.ui;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads.AdCounter;
import app.ads.MovieListAdapter;
import cast.CastManager;
import app.util.AppUtils;

public final class AdLoadedListener implements OnAdLoaded {

    public final int kind;

    @Override
    public final void adLoaded(String str, AppnextAdCreativeType appnextAdCreativeType) {
        // Kinds 0 to 3 each read a static field of a different class; any other value, negatives
        // included, takes the default branch and reads AppUtils.state instead.
        switch (this.kind) {
            case 0:
                int i = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
                return;
            case 1:
                int i2 = AdCounter.ShowAdCounter.TYPE;
                return;
            case 2:
                int i3 = MovieListAdapter.MovieViewHolder.viewType;
                return;
            case 3:
                int i4 = CastManager.CastSessionListener.TYPE;
                return;
            default:
                int i5 = AppUtils.state;
                return;
        }
    }

    public AdLoadedListener(int i) {
        this.kind = i;
    }
}
