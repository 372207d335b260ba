/*
 * Appnext load handler shared by three screens. The kind given at construction selects which
 * static adState is read: 0 for InterstitialAdCallbacks2, 1 for LiveTvViewHolder, and any other
 * value for SerieDetailsActivity.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

public final class AppnextLoadedListener implements OnAdLoaded {

    @Override
    public void adLoaded(String bannerID, AppnextAdCreativeType adCreativeType) {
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
     * Chosen by the creator. Values other than 0 and 1 all take the default branch.
     */
    public final int kind;

    public AppnextLoadedListener(int kind) {
        this.kind = kind;
    }
}
