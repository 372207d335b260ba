// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressFieldLabels;

public class PayPalNewShippingAddressReviewView extends FrameLayout {
    public PayPalNewShippingAddressReviewView(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void d(PayPalNewShippingAddressReviewView target, View view) {
    }

    // The stand-in has no address form, so there are no labels to set.
    public static void g(PayPalNewShippingAddressReviewView target, AddressFieldLabels labels) {
    }
}
