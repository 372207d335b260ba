package qa;

import android.content.Context;

/**
 * Hands out the application context to classes that outlive a screen (the stream repository reads
 * the system user agent through it).
 */
public class ContextProvider {

    public final Context context;

    public ContextProvider(Context context) {
        // The application context, so a long-lived holder never keeps an activity alive.
        this.context = context.getApplicationContext();
    }
}
