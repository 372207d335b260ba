package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close or decline button of a dialog (ad gate, stream choice, privacy): closes the dialog.
 * kind is the creator's case number, kept as given; every kind closes the dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
