package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a confirmation dialog: closes the dialog without doing its action.
 * kind is the creator's case number, kept as given; every kind closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
