package common;

/** Hash helpers. */
public final class DialogCloseListener {

    private DialogCloseListener() {
    }

    /** The hash of a long value, as Long.hashCode gives it. */
    public static int hashOf(long value) {
        return Long.hashCode(value);
    }
}
