package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * kind is stored, but adClicked never reads it.
 */
public final class AdClickListener implements OnAdClicked {
    public final int kind;

    public AdClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void adClicked() {
        // Ad clicks need no handling for either kind.
    }
}
