// Stand-in for Firebase's executor registry (com.google.firebase.concurrent): one local scheduler, made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Unlike Firebase's registrar, this registers no executor components; it only lazily makes one
 * scheduler.
 */
public final class ExecutorsRegistrar {
    private static ScheduledExecutorService scheduler;

    public static final Supplier<ScheduledExecutorService> c = ExecutorsRegistrar::scheduler;

    private ExecutorsRegistrar() {
    }

    private static synchronized ScheduledExecutorService scheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "firebase-scheduler");
                thread.setDaemon(true);
                return thread;
            });
        }
        return scheduler;
    }
}
