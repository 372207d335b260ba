package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Accept button of the privacy policy dialog: the policy is shown for reading only, so accepting closes the dialog.
 * kind is the creator's case number, kept as given; every kind closes the dialog.
 */
public final class AcceptButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public AcceptButtonListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
