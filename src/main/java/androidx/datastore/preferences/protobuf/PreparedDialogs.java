package androidx.datastore.preferences.protobuf;

import android.app.Dialog;
import android.content.Context;

import dialogs.DialogFactory;

/**
 * Helper the compiler outlined from the app's dialog code.
 */
public final class PreparedDialogs {

    private PreparedDialogs() {
    }

    /** A new dialog on the context with the window feature, content layout and cancelable flag set. */
    public static Dialog create(Context context, int feature, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        DialogFactory.prepare(dialog, feature, layout, cancelable);
        return dialog;
    }
}
