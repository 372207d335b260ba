package runtime;

/**
 * A slot whose value is handed on once it completes: {@link SlotBinder} binds it to a target and
 * a setter, and {@link #complete()} then sets the value on the target.
 */
public class DialogCloseListenerFour {

    public Object value;
    public boolean completed;
    Runnable onComplete;

    /** Marks the slot complete and hands its value to what it was bound to. */
    public void complete() {
        completed = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
