// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class DialogMaker extends DialogFragment {
    // Closes the dialog if it is on screen.
    public static void o(DialogMaker dialog, View view) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    // Checks the clicked choice and clears the other two.
    public static void n(DialogMaker dialog, RadioButton chosen, RadioButton other, RadioButton third, int position, View view) {
        chosen.setChecked(true);
        other.setChecked(false);
        third.setChecked(false);
    }

    // Shows the progress bar in place of the label while the dialog waits.
    public static void m(DialogMaker dialog, TextView label, ProgressBar progress, View view) {
        label.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialog);
    }
}
