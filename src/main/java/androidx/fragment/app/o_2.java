package androidx.fragment.app;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Helper the compiler outlined from the app's cast code, kept under the name the callers use.
 */
public final class o_2 {

    private o_2() {
    }

    /** The current Cast session of the shared Cast context, or null when none is connected. */
    public static CastSession e(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
