// Stand-in for Google datatransport's runtime, with the fields the app's merged dispatchers read
// under their obfuscated names: c the event store, d the work scheduler, i the client health
// metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {

    public final EventStore c;
    public final WorkScheduler d;
    public final ClientHealthMetricsStore i;

    public Uploader(EventStore eventStore, WorkScheduler workScheduler, ClientHealthMetricsStore metricsStore) {
        this.c = eventStore;
        this.d = workScheduler;
        this.i = metricsStore;
    }
}
