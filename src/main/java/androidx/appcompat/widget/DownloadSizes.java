package androidx.appcompat.widget;

/**
 * Helper the compiler outlined from the app's download-progress observers.
 */
public final class DownloadSizes {

    private DownloadSizes() {
    }

    /**
     * The byte count the size label shows for a progress entry: its total size, as a long for the
     * size formatter.
     */
    public static long totalBytes(Object progress, long total) {
        return total;
    }

    /** The same for a progress entry whose total the server sends as a decimal number. */
    public static long totalBytes(Object progress, Double total) {
        return total == null ? 0L : total.longValue();
    }
}
