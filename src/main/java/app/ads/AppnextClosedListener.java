/*
 * Opens an episode once an Appnext interstitial closes. The position, context and episode captured
 * at construction are passed unchanged to the holder's openEpisode, so nothing opens until the ad
 * is dismissed.
 */
package app.ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import app.episodes.Episode;

public final class AppnextClosedListener implements OnAdClosed {
    public final InterstitialAdManager2.InterstitialAdCallbacks2 holder;
    public final Episode item;
    public final int position;
    public final Context context;

    @Override
    public void onAdClosed() {
        holder.openEpisode(item, position, context);
    }

    public AppnextClosedListener(int position, Context context, Episode item, InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
}
