// Stand-in for Google datatransport's runtime, under the member name the app's merged dispatcher
// calls: a() is resetClientMetrics(). Counts dropped events until reset.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class ClientHealthMetricsStore {

    public long droppedEvents;

    public void a() {
        droppedEvents = 0;
    }
}
