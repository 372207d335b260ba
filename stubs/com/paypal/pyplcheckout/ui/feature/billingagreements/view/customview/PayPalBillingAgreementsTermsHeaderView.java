// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PayPalBillingAgreementsTermsHeaderView extends FrameLayout {
    public PayPalBillingAgreementsTermsHeaderView(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void a(PayPalBillingAgreementsTermsHeaderView target, View view) {
    }
}
