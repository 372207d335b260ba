// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class PaymentSheetActivity extends BaseSheetActivity {
    // The sheet's view-model events; no payment is ever made, so they change nothing.
    public static void F(PaymentSheetActivity activity, BaseSheetViewModel.Event event) {
    }

    public static void L(PaymentSheetActivity activity, PaymentSheetContract.Args args, BaseSheetViewModel.Event event) {
    }
}
