package androidx.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers the compiler outlined from the app's dialog and intent code: a dialog window's layout
 * parameters, a store fallback launch and a string join.
 */
public final class OutlinedHelpers {

    private OutlinedHelpers() {
    }

    /**
     * Gives the window a background of the given colour (0: transparent) and returns fresh layout
     * parameters that the caller fills from the dialog's window before applying them.
     */
    public static WindowManager.LayoutParams newParamsWithBackground(int backgroundColor, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return new WindowManager.LayoutParams();
    }

    /** Appends two strings to the builder and returns its text. */
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Points the intent at the given URL (a store page) and starts the launch intent, unless no
     * app can open it.
     */
    public static void openStorePage(String url, Intent intent, Context context, Intent launch) {
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException ignored) {
            // No store app is available either; nothing can be opened.
        }
    }
}
