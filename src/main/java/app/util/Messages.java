package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user: shows the text as a short toast.
 */
public final class Messages {

    private Messages() {}

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
