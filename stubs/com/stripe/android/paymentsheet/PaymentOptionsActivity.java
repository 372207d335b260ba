// Stand-in for the Stripe Android SDK (com.stripe.android): no network; no payment completes unless a test sets one.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class PaymentOptionsActivity extends BaseSheetActivity {
    // The chosen option is never a completed payment: the screen ends cancelled.
    public static void D(PaymentOptionsActivity activity, PaymentOptionResult result) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    public static void E(PaymentOptionsActivity activity, PaymentOptionContract.Args args, BaseSheetViewModel.Event event) {
    }
}
