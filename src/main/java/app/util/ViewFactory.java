/*
 * Four aliases of one call: each passes the dialog, window feature, layout id and cancelable flag
 * unchanged to DialogFactory.prepare and returns the Window it gives back, so any of these names
 * gives the same result.
 */
package app.util;

import android.app.Dialog;
import android.view.Window;

import dialogs.DialogFactory;

/** Dialog content set-up under the names the player screens use; see DialogFactory. */
public final class ViewFactory {

    /**
     * Static methods only; the private constructor stops instances.
     */
    private ViewFactory() {}

    public static Window inflate(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }

    public static Window prepareDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }

    public static Window setUpContent(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }

    public static Window setupDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        return DialogFactory.prepare(dialog, feature, layout, cancelable);
    }
}
