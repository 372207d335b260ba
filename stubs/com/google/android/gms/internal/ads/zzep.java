// Stand-in for a Google Mobile Ads internal (com.google.android.gms.internal.ads.zzep): a logging helper, logs locally only.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzep {
    private zzep() {
    }

    public static void zze(String tag, String message) {
        Log.e(tag, message);
    }
}
