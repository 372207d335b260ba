package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Window helpers for dialogs: copy the dialog window's current attributes into the caller's
 * layout params (which the caller then adjusts and applies), and the intent helper that puts one
 * extra and starts an empty header bundle.
 */
public final class DialogWindowUtils {

    private DialogWindowUtils() {}

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyLayout(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void configureWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void prepareParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void setupWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** Puts key/value on the intent and returns a new bundle for the stream's HTTP headers. */
    public static Bundle putExtraWithBundle(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        return new Bundle();
    }

    public static Bundle putExtraAndGetExtras(Intent intent, String key, String value) {
        return putExtraWithBundle(intent, key, value);
    }

    public static Bundle putExtraAndCreateBundle(Intent intent, String key, String value) {
        return putExtraWithBundle(intent, key, value);
    }
}
