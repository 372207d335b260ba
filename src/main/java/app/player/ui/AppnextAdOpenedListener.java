/*
 * Appnext ad-opened callback with an empty handler; opening an ad triggers nothing.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextAdOpenedListener implements OnAdOpened {

    public AppnextAdOpenedListener() {
    }

    @Override
    public final void adOpened() {

    }
}
