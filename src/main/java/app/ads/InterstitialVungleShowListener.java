package app.ads;

import android.content.Context;

import app.episodes.Episode;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle interstitial before an episode of the player's episode list: the episode opens when the
 * ad ends.
 */
public final class InterstitialVungleShowListener implements PlayAdCallback {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;

    public InterstitialVungleShowListener(int position, Context context, Episode episode,
                                          InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {
        holder.onAdDismissed(episode, position, context);
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void creativeId(String creativeId) {
    }
}
