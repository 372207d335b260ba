// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.content.Context;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.data.model.pojo.response.AddressAutoCompletePlaceIdResponse;

public class PayPalNewShippingAddressSearchView extends FrameLayout {
    public PayPalNewShippingAddressSearchView(Context context) {
        super(context);
    }

    // The stand-in looks up no addresses, so the answer is not shown.
    public static void c(PayPalNewShippingAddressSearchView target, AddressAutoCompletePlaceIdResponse response) {
    }
}
