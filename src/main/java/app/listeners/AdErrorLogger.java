/*
 * Implements the Appnext ad-error callback with an empty handler, storing one constructor integer.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorLogger implements OnAdError {
    public final int type;

    public AdErrorLogger(int i) {
        this.type = i;
    }

    // Ad errors are ignored.
    @Override
    public final void adError(String str) {
    }
}
