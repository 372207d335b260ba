/*
 * Appnext ad error listener that ignores the message and branches on adType: 0 reads
 * SeasonAdapter.SeasonHolder.viewType, 1 reads LiveTvListAdapter.LiveTvViewHolder.viewType, and
 * any other value reads SerieDetailsActivity.mode.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import app.player.ui.SeasonAdapter;

/**
 * Appnext ad error callback; errors are ignored.
 */
public final class AdErrorListener implements OnAdError {

    /**
     * Chooses the switch branch in adError, where 0 and 1 have their own cases and every other
     * value takes the default.
     */
    public final int adType;

    public AdErrorListener(int adType) {
        this.adType = adType;
    }

    @Override
    public void adError(String s) {
        switch (adType) {
            case 0:
                int viewType = SeasonAdapter.SeasonHolder.viewType;
                break;

            case 1:
                viewType = LiveTvListAdapter.LiveTvViewHolder.viewType;
                break;

            default:
                int mode = SerieDetailsActivity.mode;
        }
    }
}
