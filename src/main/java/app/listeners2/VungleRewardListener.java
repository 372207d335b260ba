/*
 * Passes an episode row on after a Vungle ad ends, through the row's checkout state. According to
 * the immediate flag fixed at construction, it either streams the episode now or downloads it. The
 * trigger is the three-argument onAdEnd, not onAdRewarded, which stays empty. An error shows the
 * not-ready toast instead.
 */
package app.listeners2;

import android.widget.Toast;

import app.episodes.Episode;

import com.sylario.R;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle rewarded ad of an episode row: the end of the ad goes on, to the episode's servers when
 * immediate, else to its download.
 */
public final class VungleRewardListener implements PlayAdCallback {

    public final CheckoutDialog.AdStatus holder;
    public final boolean immediate;
    public final Episode item;
    public final int position;

    public VungleRewardListener(CheckoutDialog.AdStatus holder, boolean immediate, Episode item, int position) {
        this.holder = holder;
        this.immediate = immediate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    /**
     * The one-argument onAdEnd does nothing; only the three-argument form leads on.
     */
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {
        // Neither completed nor isCtaClicked is read, so every end of the ad reaches this branch.
        if (immediate) {
            holder.startStreaming(item, position);
        } else {
            CheckoutDialog.downloadEpisode(holder.checkoutDialog, item);
        }
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
        // The toast is built on the holder's dialog context; nothing streams or downloads after an
        // error.
        Toast.makeText(holder.checkoutDialog.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
