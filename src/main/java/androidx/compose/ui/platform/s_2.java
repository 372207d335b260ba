package androidx.compose.ui.platform;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DismissClickListener;

/**
 * Helper the compiler outlined from the app's dialog code, kept under the name the callers use:
 * wires the close button and shows the dialog with its layout parameters.
 */
public final class s_2 {

    private s_2() {
    }

    /**
     * Makes the close view dismiss the dialog (through the dismiss dispatcher of the given kind),
     * then shows the dialog and applies the layout parameters to its window.
     */
    public static void h(Dialog dialog, int kind, View closeView, WindowManager.LayoutParams params) {
        closeView.setOnClickListener(new DismissClickListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** The page key that precedes key by step (page 3 with step 1 gives page 2). */
    public static Integer b(Integer key, int step) {
        return key - step;
    }
}
