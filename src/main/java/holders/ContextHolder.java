package holders;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context, set by EasyPlexApp.onCreate.
 */
public final class ContextHolder {

    @SuppressLint("StaticFieldLeak") public static Context context;

    private ContextHolder() {}
}
