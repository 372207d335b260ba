// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import android.content.Context;
import android.widget.FrameLayout;

public class PayPalCountryPickerBody extends FrameLayout {
    public PayPalCountryPickerBody(Context context) {
        super(context);
    }

    // The stand-in collects no address, so the picked country is not kept.
    public static void a(PayPalCountryPickerBody body, String name) {
    }
}
