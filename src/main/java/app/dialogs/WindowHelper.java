package app.dialogs;

import android.app.Dialog;
import android.view.WindowManager;

import dialogs.DialogWindowUtils;

/** Copies a dialog window's attributes into the caller's layout params. */
public final class WindowHelper {

    private WindowHelper() {}

    public static void applyParams(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }
}
