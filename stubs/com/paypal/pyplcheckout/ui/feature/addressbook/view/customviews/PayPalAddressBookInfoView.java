// Stand-in for the PayPal Checkout SDK (com.paypal.pyplcheckout): no network; no checkout ever completes.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class PayPalAddressBookInfoView extends FrameLayout {
    public PayPalAddressBookInfoView(Context context) {
        super(context);
    }

    // The stand-in runs no checkout flow, so the click changes nothing.
    public static void c(PayPalAddressBookInfoView target, View view) {
    }

    // The stand-in keeps no address book, so the list is not shown.
    public static void g(PayPalAddressBookInfoView target, List addresses) {
    }
}
