package app.dialogs;

import android.app.Dialog;
import android.view.Window;

import dialogs.DialogFactory;

/**
 * Sets up a dialog's content (window feature, layout, cancelable flag) through DialogFactory and
 * hands back its window for sizing.
 */
public final class DialogSetup {

    private DialogSetup() {}

    public static Window setUp(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }
}
