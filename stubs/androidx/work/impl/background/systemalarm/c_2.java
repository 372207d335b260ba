// Stand-in for WorkManager's DelayMetCommandHandler (obfuscated systemalarm.c_2): the work it waits
// for (e), its start state (i: 0 not started, 1 started), its dispatcher (f) and start token (n).
// d() stops the work; a(id) is told that the work's time limit ran out.
package androidx.work.impl.background.systemalarm;

public abstract class c_2 {

    public static final String o = "DelayMetCommandHandler";

    public int i;
    public final String e;
    public final d_2 f;
    public final Object n;

    protected c_2(String workSpecId, d_2 dispatcher, Object startToken) {
        this.e = workSpecId;
        this.f = dispatcher;
        this.n = startToken;
    }

    public abstract void d();

    /** The handler's stop task: stops the work. */
    public static void c(c_2 handler) {
        handler.d();
    }

    public abstract void a(String workSpecId);
}
