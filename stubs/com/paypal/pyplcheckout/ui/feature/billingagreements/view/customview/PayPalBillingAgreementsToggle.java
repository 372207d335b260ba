// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.widget.FrameLayout;

public class PayPalBillingAgreementsToggle extends FrameLayout {
    public PayPalBillingAgreementsToggle(Context context) {
        super(context);
    }

    // The toggle follows the value but agrees to nothing.
    public static void b(PayPalBillingAgreementsToggle toggle, Boolean checked) {
        toggle.setSelected(Boolean.TRUE.equals(checked));
    }
}
