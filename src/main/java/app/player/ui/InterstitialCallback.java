/*
 * Shows a Facebook interstitial as soon as it loads, then continues the episode action the ad
 * interrupted once the user dismisses it. Only the load and dismiss callbacks act; clicks, errors,
 * impressions and display are ignored.
 */
package app.player.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import series.MovieItem;

public final class InterstitialCallback implements InterstitialAdListener {

    public final int position;
    public final EpisodesAdapter.EpisodeViewHolder target;
    public final InterstitialAd ad;
    public final String type;
    public final MovieItem item;

    public InterstitialCallback(EpisodesAdapter.EpisodeViewHolder target, InterstitialAd ad, String type, MovieItem item, int position) {
        this.target = target;
        this.ad = ad;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Shows the stored interstitial rather than the Ad argument, so this listener must be
        // registered on that same ad object.
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // A "serie" type replays the episode click with its list position, and any other type
        // loads the episode details. Both paths need the stored item to be an episodes.Episode2 at
        // runtime, or the cast throws ClassCastException.
        if (this.type.equals("serie")) {
            this.target.onEpisodeClicked((episodes.Episode2) this.item, this.position);
        } else {
            this.target.loadEpisodeDetails((episodes.Episode2) this.item);
        }
    }
}
