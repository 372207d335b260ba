// Stand-in for Google datatransport's runtime: schedules an upload for each context that has
// stored events (p3.e_2 kind 18 does it), run under the guard (d).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {

    public final EventStore c;
    public final WorkScheduler b;
    public final SynchronizationGuard d;

    public WorkInitializer(EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.c = store;
        this.b = scheduler;
        this.d = guard;
    }
}
