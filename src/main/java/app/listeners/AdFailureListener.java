/*
 * Ignores ad load failures: onAdFailedToLoad has an empty body, so nothing reacts to them.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdFailureListener extends AdListener
{
    @Override
    public final void onAdFailedToLoad(@NotNull final LoadAdError loadAdError) {
    }
}
