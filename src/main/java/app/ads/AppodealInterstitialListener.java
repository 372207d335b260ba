/*
 * Runs an Appodeal interstitial before a live-TV stream. As soon as the interstitial loads, it is
 * shown over the adapter's context. Closing it starts the stored item through
 * LiveTvListAdapter.playLiveTv. Failure, show, click and expiry callbacks do nothing.
 */
package app.ads;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaItem;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final LiveTvListAdapter host;
    public final MediaItem request;


    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The cast requires the adapter's context to be the main player activity.
        final Activity ctx = (EasyPlexMainPlayer) host.context;
        Appodeal.show(ctx, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        // Playback starts only on close, so an interstitial that fails to load or show does not
        // lead to playLiveTv from this listener.
        LiveTvListAdapter.playLiveTv(host, request);
    }

    @Override
    public void onInterstitialExpired() {

    }

    public AppodealInterstitialListener(LiveTvListAdapter host, MediaItem request) {
        this.host = host;
        this.request = request;
    }
}
