// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.conversionrate.customviews;

import android.content.Context;
import android.widget.TextView;

public class PayPalConversionRateInfoView extends TextView {
    public PayPalConversionRateInfoView(Context context) {
        super(context);
    }

    public static void d(PayPalConversionRateInfoView view, String rateText) {
        view.setText(rateText);
    }
}
