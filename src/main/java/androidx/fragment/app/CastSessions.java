package androidx.fragment.app;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Helper the compiler outlined from the app's cast code.
 */
public final class CastSessions {

    private CastSessions() {
    }

    /** The current Cast session of the shared Cast context, or null when none is connected. */
    public static CastSession current(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
