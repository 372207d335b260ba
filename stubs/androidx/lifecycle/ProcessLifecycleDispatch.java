// Reaches ProcessLifecycleOwner's package-private dispatch (lifecycle-process 2.3.1) for the app's
// merged runnable, which stands for the owner's delayed-pause task.
package androidx.lifecycle;

public final class ProcessLifecycleDispatch {

    /** The delayed-pause task: sends ON_PAUSE when no activity is resumed, then ON_STOP when none is started. */
    public static void pauseThenStop(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }

    private ProcessLifecycleDispatch() {}
}
