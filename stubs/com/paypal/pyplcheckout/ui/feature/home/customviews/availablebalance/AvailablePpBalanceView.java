// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance;

import android.content.Context;
import android.widget.FrameLayout;

public class AvailablePpBalanceView extends FrameLayout {
    public AvailablePpBalanceView(Context context) {
        super(context);
    }

    public static void c(AvailablePpBalanceView view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }
}
