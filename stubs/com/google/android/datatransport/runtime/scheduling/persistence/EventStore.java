// Stand-in for Google datatransport's runtime, under the member name the app's merged dispatcher
// calls: Q(context) is hasPendingEventsFor(context). Counts the events stored per context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.HashMap;
import java.util.Map;

public class EventStore {

    /** Number of events waiting for each context. */
    public final Map<TransportContext, Integer> pending = new HashMap<>();

    public Boolean Q(TransportContext context) {
        Integer count = pending.get(context);
        return count != null && count > 0;
    }
}
