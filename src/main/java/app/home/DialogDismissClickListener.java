/*
 * Click listener that closes the dialog it was built with. The action code picks a switch branch,
 * but every branch, and the default for codes outside 0 to 22, calls dismiss on the same dialog.
 * The result is the same whatever code is passed.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; any int is accepted, and values outside 0–22 fall to
     * the default branch.
     */
    public final int action;
    /**
     * Dialog closed on every click; it must be non-null or onClick throws a NullPointerException.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Example: action 7 and action 99 both end in dialog.dismiss(), and no branch reads the
        // clicked view.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                dialog.dismiss();
                break;
            case 22:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Stores both values without checking them; the dialog comes first, then the action.
     */
    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
