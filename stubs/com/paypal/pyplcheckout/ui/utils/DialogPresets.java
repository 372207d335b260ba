// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.utils;

public final class DialogPresets {
    private DialogPresets() {
    }

    // The preset's negative button closes the dialog.
    public static void b(DialogMaker dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
