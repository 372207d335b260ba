// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): one shared local context, no device discovery;
// a test calls setCastState to tell the cast state listeners that devices came or went.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    private final java.util.List<CastStateListener> castStateListeners = new java.util.ArrayList<>();
    /** A CastState value: 1 (no devices available) until a test says otherwise. */
    private int castState = 1;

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

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public int getCastState() {
        return castState;
    }

    // Test hook: the cast state changes (a CastState value) and every listener is told.
    public void setCastState(int state) {
        castState = state;
        for (CastStateListener listener : new java.util.ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
