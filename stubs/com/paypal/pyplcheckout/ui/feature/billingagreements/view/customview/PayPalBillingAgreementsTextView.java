// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.widget.FrameLayout;

public class PayPalBillingAgreementsTextView extends FrameLayout {
    public PayPalBillingAgreementsTextView(Context context) {
        super(context);
    }

    public static void e(PayPalBillingAgreementsTextView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }
}
