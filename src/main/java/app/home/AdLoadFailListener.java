/*
 * Ad listener whose load-failure callback does nothing, so a failed ad load is silently ignored.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdLoadFailListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError adError) {
    }
}
