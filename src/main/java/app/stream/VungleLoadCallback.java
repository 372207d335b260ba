/*
 * Vungle load callback that ignores both a loaded ad and a load error, so a preload started with
 * it has no visible result.
 */
package app.stream;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback
{
    
    @Override
    public final void onAdLoad(String s)
    {
    }
    
    @Override
    public final void onError(String s, VungleException e)
    {
    }
}
