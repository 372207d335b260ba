package app.dialogs;

import android.app.Dialog;
import android.view.Window;

import dialogs.DialogFactory;

/**
 * Builds a dialog's content (window feature, layout, cancelable flag) through DialogFactory and
 * hands back its window for sizing.
 */
public final class DialogPreparer {

    private DialogPreparer() {}

    public static Window prepare(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }
}
