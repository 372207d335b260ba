/*
 * Static helpers that set up a freshly built Dialog. Every public method other than prepare
 * forwards its four arguments unchanged to prepare, so each of them gives the same result. The
 * class holds no state.
 */
package dialogs;

import android.app.Dialog;
import android.view.Window;

/**
 * Builds a dialog's content: window feature (1 = no title), layout and cancelable flag, and hands
 * back the dialog's window so the caller can size and place it. All names do the same.
 */
public final class DialogFactory {

    /**
     * Private, so the class is reached only through its static methods.
     */
    private DialogFactory() {}

    /**
     * The order matters: requestWindowFeature must come before setContentView, because the
     * platform rejects a window feature request once content has been added. The cancelable flag
     * is set last and does not depend on the layout.
     */
    public static Window prepare(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // The dialog's Window is returned after its content is set, so the caller can copy and
        // change its attributes for size and placement. The platform marks this value nullable.
        return dialog.getWindow();
    }

    public static Window create(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window createLayout(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window createView(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window inflate(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window initDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window prepareDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window prepareWindow(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window setUp(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window setup(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window setUpDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }

    public static Window setupDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }
}
