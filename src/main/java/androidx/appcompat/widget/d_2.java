package androidx.appcompat.widget;

/**
 * Helper the compiler outlined from the app's download-progress observers, kept under the name
 * the callers use.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * The byte count the size label shows for a progress entry: its total size, as a long for the
     * size formatter.
     */
    public static long e(Object progress, long total) {
        return total;
    }

    /** The same for a progress entry whose total the server sends as a decimal number. */
    public static long e(Object progress, Double total) {
        return total == null ? 0L : total.longValue();
    }
}
