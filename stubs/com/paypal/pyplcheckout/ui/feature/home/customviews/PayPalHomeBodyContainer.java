// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.widget.FrameLayout;

public class PayPalHomeBodyContainer extends FrameLayout {
    public PayPalHomeBodyContainer(Context context) {
        super(context);
    }

    public static void d(PayPalHomeBodyContainer view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }
}
