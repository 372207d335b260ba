// Stand-in for a library-internal class (obfuscated t4.k_2) that DispatchRunnable kind 2 runs:
// only the nested task type and the step it calls.
package t4;

public final class k_2 {

    private k_2() {
    }

    /** A deferred step of the library; b() runs it. */
    public abstract static class f_2 {
        public abstract void b();
    }
}
