// A bridge, not a library class: the served ProcessLifecycleOwner (lifecycle-process 2.3.1) runs
// its delayed-pause task inside androidx.lifecycle; the app's merged runnable
// (androidx.activity.i_2 case 4) stands for that task from outside the package and reaches the
// owner's package-private dispatchPauseIfNeeded and dispatchStopIfNeeded through this class.
package androidx.lifecycle;

public final class ProcessLifecycleDispatch {

    /** The delayed-pause task: sends ON_PAUSE when no activity is resumed, then ON_STOP when none is started. */
    public static void pauseThenStop(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }

    private ProcessLifecycleDispatch() {}
}
