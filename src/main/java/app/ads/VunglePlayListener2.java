/*
 * Opens an episode after a Vungle ad ends, passing the position, context and episode captured at
 * construction to the holder's openEpisode. Only the three-argument onAdEnd acts. The one-argument
 * onAdEnd, onError and the remaining callbacks are empty, so they open nothing.
 */
package app.ads;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.episodes.Episode;

public final class VunglePlayListener2 implements PlayAdCallback {
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;
    public final Episode item;
    public final int position;
    public final Context context;

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCtaClicked) {
        holder.openEpisode(item, position, context);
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

    public VunglePlayListener2(int position, Context context, Episode item, InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
}
