/*
 * Three static pass-throughs that return whatever their delegate returns: set-up goes to
 * DialogFactory.prepare, and attribute copying and intent bundling go to DialogWindowUtils, with
 * arguments unchanged.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

/** Dialog set-up, window attributes and the poster/header intent helper under one name. */
public final class DialogHelper {

    /**
     * With only static members here, the private constructor keeps instances from being made.
     */
    private DialogHelper() {}

    public static Window setUp(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogWindowUtils.copyAttributes(dialog, params);
    }

    public static Bundle putExtraAndCreateBundle(Intent intent, String key, String value) {
        return DialogWindowUtils.putExtraWithBundle(intent, key, value);
    }
}
