/*
 * Opens an item on a season view holder after the user earns the reward of an IronSource LevelPlay
 * rewarded video. Like the Appnext close listener, it carries an item, a holder and a type string.
 * It maps the type to openStreaming, openAnime, openMovie or openSerie on the holder. Every other
 * callback is empty, so an ad that is closed, unavailable or fails to show opens nothing.
 */
package app.player.ui;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.media.Movie;

public final class RewardedVideoListener2 implements LevelPlayRewardedVideoListener {

    public final Movie item;
    public final SeasonAdapter.SeasonViewHolder owner;
    public final String type;

    public RewardedVideoListener2(Movie item, SeasonAdapter.SeasonViewHolder owner, String type) {
        this.owner = owner;
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    /**
     * Navigation happens here on reward and not in onAdClosed, so closing the video early does not
     * open the item.
     */
    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The string switch turns the type into 0 to 3, or leaves -1. A null type throws
        // NullPointerException before any index is chosen.
        String type = this.type;
        int index = -1;
        switch (type) {
            case "streaming": {
                index = 0;
                break;
            }
            case "anime": {
                index = 1;
                break;
            }
            case "movie": {
                index = 2;
                break;
            }
            case "serie": {
                index = 3;
                break;
            }
            default: {
                break;
            }
        }
        SeasonAdapter.SeasonViewHolder holder = this.owner;
        // Index -1 reaches default and throws IllegalStateException naming the type. A misspelled
        // value such as "series" therefore raises an exception from inside the SDK callback rather
        // than doing nothing.
        switch (index) {
            case 0: {
                holder.openStreaming(item);
                break;
            }
            case 1: {
                holder.openAnime(item);
                break;
            }
            case 2: {
                holder.openMovie(item);
                break;
            }
            case 3: {
                holder.openSerie(item);
                break;
            }
            default: {
                throw new IllegalStateException("Unexpected value: " + type);
            }
        }
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }
}
