// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): cast state callback.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
