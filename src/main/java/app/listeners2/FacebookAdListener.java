/*
 * Each public constructor fills the fields of one caller (episode row, episode details screen or
 * player) and leaves the others null or zero, passing through the private constructor. The ad is
 * shown from the load callback, and the dismissal callback picks its action by checking which
 * caller's fields are set. A load error only shows a toast, so nothing is unlocked.
 */
package app.listeners2;

import android.widget.Toast;

import app.ads.PlayerAdController;
import app.episodes.Episode;
import app.media.MediaItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;

/**
 * Facebook interstitial standing for a rewarded ad: shown once loaded; its dismissal goes on with
 * what it unlocked. For a serie's episode row: the episode's servers when immediate, else its
 * download; for the episode details screen: the episode plays; for the player: the item plays.
 */
public final class FacebookAdListener implements InterstitialAdListener {

    /**
     * Set only by the episode-row constructor; both fallback branches of the dismissal read it, so
     * it must not be null there.
     */
    public final CheckoutDialog.AdStatus holder;
    public final EpisodeDetailsActivity activity;
    public final PlayerAdController playerAdController;
    public final InterstitialAd interstitialAd;
    public final boolean immediate;
    public final Episode item;
    public final Episode2 episode;
    public final MediaItem media;
    public final int position;

    /**
     * The immediate flag chooses streaming when true and download when false; position is passed
     * on only to streaming.
     */
    public FacebookAdListener(CheckoutDialog.AdStatus holder, InterstitialAd interstitialAd, boolean immediate, Episode item, int position) {
        this(holder, null, null, interstitialAd, immediate, item, null, null, position);
    }

    public FacebookAdListener(EpisodeDetailsActivity activity, InterstitialAd interstitialAd, Episode2 episode) {
        this(null, activity, null, interstitialAd, false, null, episode, null, 0);
    }

    public FacebookAdListener(PlayerAdController playerAdController, InterstitialAd interstitialAd, MediaItem media) {
        this(null, null, playerAdController, interstitialAd, false, null, null, media, 0);
    }

    private FacebookAdListener(CheckoutDialog.AdStatus holder, EpisodeDetailsActivity activity, PlayerAdController playerAdController,
                               InterstitialAd interstitialAd, boolean immediate, Episode item, Episode2 episode, MediaItem media, int position) {
        this.holder = holder;
        this.activity = activity;
        this.playerAdController = playerAdController;
        this.interstitialAd = interstitialAd;
        this.immediate = immediate;
        this.item = item;
        this.episode = episode;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown right after it loads, so the dismissal callback can only follow a
        // successful load.
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The checks run in a fixed order: activity, then player controller, then the immediate
        // flag. Because each public constructor sets only one of these contexts, exactly one
        // branch fits each caller.
        if (activity != null) {
            activity.playEpisode(episode);
        } else if (playerAdController != null) {
            playerAdController.onAdDone(media);
        } else if (immediate) {
            holder.startStreaming(item, position);
        } else {
            CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // No fallback playback or download happens here; the user sees the not-ready message
        // instead.
        Toast.makeText(EasyPlexApp.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
