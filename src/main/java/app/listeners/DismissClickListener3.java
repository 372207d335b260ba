/*
 * Closes a dialog when a view is clicked. The constructor stores the dialog together with an
 * integer ordinal, and onClick switches on that ordinal. Every branch, the default included, makes
 * the same dismiss call, so the result does not depend on the value given.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    /**
     * Set once by the caller at construction and read only by the switch in onClick.
     */
    public final int n;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 0: {
                dialog.dismiss();
            } break;
            case 1: {
                dialog.dismiss();
            } break;
            case 2: {
                dialog.dismiss();
            } break;
            case 3: {
                dialog.dismiss();
            } break;
            case 4: {
                dialog.dismiss();
            } break;
            case 5: {
                dialog.dismiss();
            } break;
            case 6: {
                dialog.dismiss();
            } break;
            case 7: {
                dialog.dismiss();
            } break;
            case 8: {
                dialog.dismiss();
            } break;
            case 9: {
                dialog.dismiss();
            } break;
            case 10: {
                dialog.dismiss();
            } break;
            case 11: {
                dialog.dismiss();
            } break;
            case 12: {
                dialog.dismiss();
            } break;
            case 13: {
                dialog.dismiss();
            }
            break;
            case 14: {
                dialog.dismiss();
            } break;
            case 15: {
                dialog.dismiss();
            } break;
            case 16: {
                dialog.dismiss();
            } break;
            // Catches every ordinal not listed above, negative values and anything above 16
            // included, and still dismisses the dialog.
            default: {
                dialog.dismiss();
            }
            break;
        }
    }

    /**
     * The dialog comes first and the ordinal second, the reverse of the field order above.
     */
    public DismissClickListener3(Dialog dialog , int ordinal) {
        this.n = ordinal;
        this.dialog = dialog;
    }
}
