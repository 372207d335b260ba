// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): one shared local context, no device discovery.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    CastContext() {
    }

    public static synchronized CastContext getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
