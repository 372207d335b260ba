// Stand-in for Google datatransport's runtime: runs a critical section under the guard's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    <T> T runCriticalSection(CriticalSection<T> section);

    /** A unit of work run under the guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
