/*
 * AppLovin MAX rewarded listener that, after the ad's video completes, plays one media item
 * through the season view holder. It picks the play method that matches the content type given at
 * construction, and failures and other events do nothing.
 */
package app.player.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.media.MediaItem;

public final class MaxRewardDispatcher implements MaxRewardedAdListener {
    public final MediaItem item;
    public final SeasonAdapter.SeasonViewHolder host;
    public final String type;

    public MaxRewardDispatcher(final MediaItem item, final SeasonAdapter.SeasonViewHolder host, final String type) {
        this.host = host;
        this.type = type;
        this.item = item;
    }

    public final void onAdClicked(final MaxAd maxAd) {
    }

    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    public final void onAdDisplayed(final MaxAd maxAd) {
        // Starts loading the adapter's shared AppLovin ad as soon as this one appears, before it
        // is hidden or completed.
        this.host.adapter.applovinAd.loadAd();
    }

    public final void onAdHidden(final MaxAd maxAd) {
    }

    public final void onAdLoadFailed(final String s, final MaxError maxError) {
    }

    public final void onAdLoaded(final MaxAd maxAd) {
    }

    public final void onRewardedVideoCompleted(final MaxAd maxAd) {
        // The type string is first mapped to a number, for example "anime" to 1, and the second
        // switch calls the matching play method; -1 marks an unknown type.
        int kind = -1;
        // A null type throws NullPointerException here, because a switch on a String dereferences
        // it.
        switch (this.type) {
            case "streaming":
                kind = 0;
                break;
            case "anime":
                kind = 1;
                break;
            case "movie":
                kind = 2;
                break;
            case "serie":
                kind = 3;
                break;
            default:
                break;
        }
        switch (kind) {
            case 0: {
                this.host.playStreaming(this.item);
                break;
            }
            case 1: {
                this.host.playAnime(this.item);
                break;
            }
            case 2: {
                this.host.playMovie(this.item);
                break;
            }
            case 3: {
                this.host.playSerie(this.item);
                break;
            }
            default: {
                // An unknown type, such as "tv", throws from inside the SDK callback after the
                // user has watched the whole ad, and nothing plays.
                throw new IllegalStateException("Unexpected value: " + this.type);
            }
        }
    }

    public final void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    public final void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
    }
}
