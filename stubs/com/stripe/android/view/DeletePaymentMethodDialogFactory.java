// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.view;

import android.content.DialogInterface;

import com.stripe.android.model.PaymentMethod;

public class DeletePaymentMethodDialogFactory {
    // No saved payment method exists on a server, so the dialog just closes.
    public static void b(DeletePaymentMethodDialogFactory factory, PaymentMethod paymentMethod, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
