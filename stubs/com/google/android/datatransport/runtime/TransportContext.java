// Stand-in for Google datatransport's runtime (com.google.android.datatransport.runtime): the
// destination of a batch of events, named by its backend.
package com.google.android.datatransport.runtime;

public final class TransportContext {

    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
