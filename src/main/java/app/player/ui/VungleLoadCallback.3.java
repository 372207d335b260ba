package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load results and load errors are both ignored. Nothing waits on this callback.
 */
public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(final String s) {
    }

    @Override
    public final void onError(final String s, final VungleException e) {
    }
}
