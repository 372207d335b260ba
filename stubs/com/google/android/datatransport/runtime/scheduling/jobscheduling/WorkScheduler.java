// Stand-in for Google datatransport's runtime, under the member name the app's merged dispatcher
// calls: a(context, attempt) is schedule(context, attempt). Keeps what it was asked to schedule.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkScheduler {

    /** The attempt number last scheduled for each context. */
    public final Map<TransportContext, Integer> scheduled = new LinkedHashMap<>();

    public void a(TransportContext context, int attempt) {
        scheduled.put(context, attempt);
    }
}
