// Stand-in for WorkManager's SystemAlarmDispatcher (obfuscated systemalarm.d_2): its work timer (e)
// and its processor (f), whose j(token, extras) starts a work and tells whether it started.
package androidx.work.impl.background.systemalarm;

public class d_2 {

    public final f6.b0_2 e;
    public final Processor f;

    public d_2(f6.b0_2 timer, Processor processor) {
        this.e = timer;
        this.f = processor;
    }

    /** Starts works; j is startWork(token, runtimeExtras). */
    public interface Processor {
        boolean j(Object startToken, Object runtimeExtras);
    }
}
