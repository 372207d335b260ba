// Stand-in for an AndroidX helper (obfuscated h3.k_2): a(looper) makes a Handler on that looper.
package h3;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {

    private k_2() {
    }

    public static Handler a(Looper looper) {
        return new Handler(looper);
    }
}
