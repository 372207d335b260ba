// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsFooterState;

public class PayPalBillingAgreementsTermsFooterLink extends FrameLayout {
    public PayPalBillingAgreementsTermsFooterLink(Context context) {
        super(context);
    }

    // The stand-in shows no billing-agreement terms, so neither call changes anything.
    public static void a(PayPalBillingAgreementsTermsFooterLink target, BaTermsFooterState state) {
    }

    public static void b(PayPalBillingAgreementsTermsFooterLink target, BaTermsFooterState state, View view) {
    }
}
