// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): a session is connected only after a test connects it.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
