// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): one shared local context, no device discovery.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    private final java.util.List<CastStateListener> castStateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean devicesAvailable;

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

    // Connected with a connected session, else whether a device was found.
    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return CastState.CONNECTED;
        }
        return devicesAvailable ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    // Test hook: a device shows up on the network (or goes away); the listeners are told the new state.
    public void setDevicesAvailable(boolean available) {
        devicesAvailable = available;
        for (CastStateListener listener : castStateListeners) {
            listener.onCastStateChanged(getCastState());
        }
    }
}
