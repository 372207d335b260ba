/*
 * Vungle load callback with empty bodies, so a loaded ad and a load error both lead to no action
 * here.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {
    @Override
    public final void onAdLoad(final String s) {
    }

    @Override
    public final void onError(final String s, final VungleException ex) {
    }
}
