/*
 * Drives an interstitial for a season row. As soon as the ad loads it is shown. When the user
 * dismisses it, the row opens the media item, chosen by the type string given at construction.
 * Errors, clicks and impressions are ignored, so a failed load never opens the item.
 */
package app.player.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.media.MediaItem;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final SeasonAdapter.SeasonViewHolder holder;

    public final InterstitialAd interstitialAd;

    public final MediaItem item;

    public final String type;

    public InterstitialDismissListener(SeasonAdapter.SeasonViewHolder seasonViewHolder, InterstitialAd interstitialAd, String str, MediaItem mediaItem) {
        this.holder = seasonViewHolder;
        this.interstitialAd = interstitialAd;
        this.type = str;
        this.item = mediaItem;
    }

    public final void onAdClicked(Ad ad) {

    }

    public final void onAdLoaded(Ad ad) {
        // The ad is shown from onAdLoaded, so it appears the moment loading finishes without any
        // separate show call.
        this.interstitialAd.show();
    }

    public final void onError(Ad ad, AdError adError) {

    }

    public final void onInterstitialDismissed(Ad ad) {
        String str = this.type;
        // Calling getClass makes a null type throw NullPointerException here, before the switch.
        str.getClass();
        // c starts at a value that no case uses, so any type outside the four strings reaches the
        // default branch.
        char c = 65535;
        switch (str) {
            case "streaming":
                c = 0;
                break;
            case "anime":
                c = 1;
                break;
            case "movie":
                c = 2;
                break;
            case "serie":
                c = 3;
                break;
            default:
                break;
        }
        MediaItem mediaItem = this.item;
        SeasonAdapter.SeasonViewHolder seasonViewHolder = this.holder;
        // For example, type "movie" sets c to 2, which calls openMovie with the stored item.
        switch (c) {
            case 0:
                seasonViewHolder.openStreaming(mediaItem);
                return;
            case 1:
                seasonViewHolder.openAnime(mediaItem);
                return;
            case 2:
                seasonViewHolder.openMovie(mediaItem);
                return;
            case 3:
                seasonViewHolder.openSerie(mediaItem);
                return;
            default:
                // Any other type string, including a different letter case such as "Movie", throws
                // after the ad has already been dismissed.
                throw new IllegalStateException("Unexpected value: " + this.type);
        }
    }

    public final void onInterstitialDisplayed(Ad ad) {

    }

    public final void onLoggingImpression(Ad ad) {

    }
}
