package androidx.compose.ui.platform;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DismissClickListener;

/**
 * Helpers the compiler outlined from the app's dialog and paging code: wires the close button and
 * shows the dialog with its layout parameters; gives the previous page's key.
 */
public final class DialogAndPageHelpers {

    private DialogAndPageHelpers() {
    }

    /**
     * Makes the close view dismiss the dialog (through the dismiss dispatcher of the given kind),
     * then shows the dialog and applies the layout parameters to its window.
     */
    public static void showWithCloseButton(Dialog dialog, int kind, View closeView, WindowManager.LayoutParams params) {
        closeView.setOnClickListener(new DismissClickListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** The page key that precedes key by step (page 3 with step 1 gives page 2). */
    public static Integer previousKey(Integer key, int step) {
        return key - step;
    }
}
