// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): no device; a test calls connectCastSession() to have one.
package com.google.android.gms.cast.framework;

public class SessionManager {
    private CastSession current;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    // Test hook: connects a new CastSession and makes it current.
    public CastSession connectCastSession() {
        CastSession session = new CastSession();
        session.connected = true;
        current = session;
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (current != null) {
            current.connected = false;
            current = null;
        }
    }
}
