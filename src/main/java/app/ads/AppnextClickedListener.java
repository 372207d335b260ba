/*
 * Appnext click handler shared by three screens, which are told apart by the kind given at
 * construction. Kind 0 reads InterstitialAdCallbacks2.adState, kind 1 reads
 * LiveTvViewHolder.adState, and any other value reads SerieDetailsActivity.adState.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

public final class AppnextClickedListener implements OnAdClicked {

    @Override
    public void adClicked() {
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
     * Fixed at construction and read on each click. Any value other than 0 or 1, including a
     * negative one, falls to the default branch.
     */
    public final int kind;

    public AppnextClickedListener(int kind) {
        this.kind = kind;
    }
}
