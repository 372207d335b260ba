package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a report dialog (DispatchClickListener kinds 0 and 6): the dialog goes away.
 * kind is the creator's case number, kept as given. Not util.DialogCloseListenerFour nor
 * runtime.DialogCloseListenerFour, which only share the name.
 */
public final class DialogCloseListenerFour implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListenerFour(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
