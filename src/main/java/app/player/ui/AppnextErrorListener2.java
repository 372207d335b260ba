/*
 * Shows each Appnext ad error message as a short toast, using the context of the holder that owns
 * the ads object.
 */
package app.player.ui;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorListener2 implements OnAdError {
    public final AppnextHolder.AppnextAds ads;

    @Override
    public final void adError(final String it) {
        Toast.makeText(ads.holder.context, "" + it, Toast.LENGTH_SHORT).show();
    }

    public AppnextErrorListener2(final AppnextHolder.AppnextAds ads) {
        this.ads = ads;
    }
}
