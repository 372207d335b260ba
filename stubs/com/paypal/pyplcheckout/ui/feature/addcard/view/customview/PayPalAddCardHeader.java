// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PayPalAddCardHeader extends FrameLayout {
    public PayPalAddCardHeader(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void b(PayPalAddCardHeader target, View view) {
    }
}
