package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the video player choice dialog: dismisses the dialog.
 * kind is the creator's case number, kept as given; every kind closes the dialog.
 */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
