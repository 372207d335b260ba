package windows;

import android.app.Dialog;
import android.view.WindowManager;

import dialogs.DialogWindowUtils;

/**
 * Copies a dialog window's current attributes into the caller's layout params, which the caller
 * then adjusts and applies.
 */
public final class DialogWindows {

    private DialogWindows() {}

    public static void applyLayout(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }
}
