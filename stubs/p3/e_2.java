// Stand-in for a datatransport-internal merged callback (obfuscated p3.e_2): kind 18 schedules an
// upload (first attempt) for every context of the initializer's store that has pending events.
package p3;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class e_2 implements SynchronizationGuard.CriticalSection<Object> {

    private final WorkInitializer initializer;
    private final int kind;

    public e_2(WorkInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        for (TransportContext context : initializer.c.pending.keySet()) {
            if (initializer.c.Q(context)) {
                initializer.b.a(context, 1);
            }
        }
        return null;
    }
}
