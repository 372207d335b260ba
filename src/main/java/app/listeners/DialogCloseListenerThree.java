package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a bottom dialog (report, subscribe, confirm, genre lists): the dialog goes away.
 * kind is the creator's case number, kept as given. Not consumers.DialogCloseListenerThree nor
 * app.listeners2.DialogCloseListenerThree, which only share the name.
 */
public final class DialogCloseListenerThree implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListenerThree(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
