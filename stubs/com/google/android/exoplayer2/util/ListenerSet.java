// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util): only the event interface is used by the app.
package com.google.android.exoplayer2.util;

public final class ListenerSet<T> {

    public interface Event<T> {
        void invoke(T listener);
    }
}
