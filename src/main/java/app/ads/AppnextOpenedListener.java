/*
 * Appnext opened handler shared by three screens. The kind given at construction picks the static
 * adState to read: 0 for InterstitialAdCallbacks2, 1 for LiveTvViewHolder, and anything else for
 * SerieDetailsActivity.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

public final class AppnextOpenedListener implements OnAdOpened {

    @Override
    public void adOpened() {
        // The static state is only read; its value is not used
        switch (kind) {
            case 0 -> {
                int state = InterstitialAdManager2.InterstitialAdCallbacks2.adState;
            }
            case 1 -> {
                int state = LiveTvListAdapter.LiveTvViewHolder.adState;
            }
            default -> {
                int state = SerieDetailsActivity.adState;
            }
        }
    }

    /**
     * Only 0 and 1 have their own branches; every other value shares the default.
     */
    public final int kind;

    public AppnextOpenedListener(int kind) {
        this.kind = kind;
    }
}
