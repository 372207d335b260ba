package download;

import android.content.Context;

/**
 * Entry point of the in-app downloader: keeps the application context that download requests
 * are made with. {@link #init} must run before a request is built.
 */
public final class DownloadHelper {

    /** The application context, once {@link #init} ran. */
    public static Context context;

    private DownloadHelper() {
    }

    /** Keeps the application context of {@code context} (the first one given stays). */
    public static synchronized void init(Context context) {
        if (DownloadHelper.context == null) {
            DownloadHelper.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
