package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Callback for an opened ad. adOpened takes no action for any type.
 */
public final class AdOpenedListener implements OnAdOpened {
    public final int type;

    public AdOpenedListener(int i) {
        this.type = i;
    }

    @Override
    public final void adOpened() {
        // Opening the ad needs no further handling.
    }
}
