package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the sign-in-needed notice before suggestions: dismisses the dialog.
 * kind is the creator's case number, kept as given; every kind closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
