package androidx.datastore.preferences.protobuf;

import android.app.Dialog;
import android.content.Context;

import dialogs.DialogFactory;

/**
 * Helper the compiler outlined from the app's dialog code, kept under the name the callers use.
 */
public final class q0_2 {

    private q0_2() {
    }

    /** A new dialog on the context with the window feature, content layout and cancelable flag set. */
    public static Dialog d(Context context, int feature, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        DialogFactory.prepare(dialog, feature, layout, cancelable);
        return dialog;
    }
}
