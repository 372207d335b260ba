// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PayPalCryptoCurrencyConversionView extends FrameLayout {
    public PayPalCryptoCurrencyConversionView(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void a(PayPalCryptoCurrencyConversionView target, View view) {
    }
}
