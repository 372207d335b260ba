// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.shipping.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;

public class PayPalShippingMethodsInfoView extends FrameLayout {
    public PayPalShippingMethodsInfoView(Context context) {
        super(context);
    }

    // The stand-in offers no shipping methods, so there is nothing to show.
    public static void a(PayPalShippingMethodsInfoView view, ShippingMethods methods) {
    }
}
