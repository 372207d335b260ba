// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.FrameLayout;

public class PayPalCurrencyConversionView extends FrameLayout {
    public PayPalCurrencyConversionView(Context context) {
        super(context);
    }

    public static void e(PayPalCurrencyConversionView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }

    public static void b(PayPalCurrencyConversionView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }
}
