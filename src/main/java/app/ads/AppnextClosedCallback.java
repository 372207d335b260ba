/*
 * Appnext close callback that passes the stored episode, position and context to the owner's
 * onAdDismissed once the ad is closed.
 */
package app.ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import app.episodes.Episode;

public final class AppnextClosedCallback implements OnAdClosed {

    public final InterstitialAdManager2.InterstitialAdCallbacks2 owner;

    public final Context context;
    public final Episode item;
    public final int position;

    /**
     * The arguments come in a different order from the fields: position is first and the owner is
     * last.
     */
    public AppnextClosedCallback(int position, Context context, Episode item, InterstitialAdManager2.InterstitialAdCallbacks2 holder) {
        this.owner = holder;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        owner.onAdDismissed(item, position, context);
    }
}
