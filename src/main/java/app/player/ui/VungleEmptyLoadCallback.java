/*
 * Vungle load callback with empty bodies for both a finished load and an error, for calls that
 * need a callback object but no follow-up.
 */
package app.player.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleEmptyLoadCallback
        implements LoadAdCallback
{
    @Override
    public final void onAdLoad(String id)
    {
    }

    @Override
    public final void onError(String id, VungleException exception)
    {
    }
}
