package com.sylario.ui.base;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

/**
 * The interstitial a details screen shows before it plays or downloads; a subscriber's
 * screen releases it, and then nothing is shown.
 */
public class AdGate {

    /** Appodeal's interstitial ad type. */
    private static final int INTERSTITIAL = 3;

    private final Activity activity;
    private boolean released;

    public AdGate(Activity activity) {
        this.activity = activity;
    }

    /** Shows the interstitial, unless the gate was released. */
    public void show() {
        if (!released) {
            Appodeal.show(activity, INTERSTITIAL);
        }
    }

    /** Shows the interstitial before playback, as {@link #show()} does. */
    public void showAd() {
        show();
    }

    /** Releases the gate: no ad is shown on this screen any more. */
    public void release() {
        released = true;
    }

    public void cancel() {
        release();
    }

    public void reset() {
        release();
    }
}
